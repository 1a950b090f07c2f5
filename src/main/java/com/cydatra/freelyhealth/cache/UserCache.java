package com.cydatra.freelyhealth.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cydatra.freelyhealth.common.CommonApplication;
import com.cydatra.freelyhealth.common.FreelyHealthConfig;

/**
 * The logged-in user's data, kept in SharedPreferences: token, id, name, phone, face, IM token,
 * login type and the user's choices (chart type, coupon status ...). Unset text reads as "".
 */
public class UserCache {
    private static final String PREFS = "user_cache";

    private static SharedPreferences prefs() {
        return CommonApplication.getCommonApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String get(String key) {
        return prefs().getString(key, "");
    }

    private static void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static String getAppUserToken() {
        return get("token");
    }

    public static void setAppUserToken(String token) {
        put("token", token);
    }

    public static String getAppUserID() {
        return get("user_id");
    }

    public static void setAppUserID(String id) {
        put("user_id", id);
    }

    public static String getAppUserName() {
        return get("user_name");
    }

    public static void setAppUserName(String name) {
        put("user_name", name);
    }

    public static String getAppPhoneNumber() {
        return get("phone");
    }

    public static void setAppPhoneNumber(String phone) {
        put("phone", phone);
    }

    public static String getAppFacePath() {
        return get("face_path");
    }

    public static void setAppFacePath(String facePath) {
        put("face_path", facePath);
    }

    public static String getAppImToken() {
        return get("im_token");
    }

    public static void setAppImToken(String imToken) {
        put("im_token", imToken);
    }

    /**
     * How the user logged in, e.g. "Phone"; "" after logout.
     */
    public static void setAppLoginType(String loginType) {
        put("login_type", loginType);
    }

    /**
     * Records the server that issued the token: the one picked on the about screen, else the
     * release or test server, as BaseRequest2 chooses it.
     */
    public static void setAppServerType() {
        String type = AppCache.getVersionTypee();
        if (TextUtils.isEmpty(type)) {
            type = FreelyHealthConfig.RELEASE ? "2" : "1";
        }
        put("server_type", type);
    }

    /**
     * The health index whose chart was last opened.
     */
    public static String getChartviewType() {
        return get("chart_type");
    }

    public static void setChartviewType(String type) {
        put("chart_type", type);
    }

    /**
     * "0" until the user has taken the new-user coupons, then "1".
     */
    public static void setGetCouponStatus(String status) {
        put("coupon_status", status);
    }

    /**
     * The name of the consultation group with this id.
     */
    public static void setConsultationName(String groupId, String groupName) {
        put("consultation_name_" + groupId, groupName);
    }

    public static void setJpushRegisterId(String registerId) {
        put("jpush_register_id", registerId);
    }

    /**
     * Non-empty once the greeting to customer service has been sent for this user.
     */
    public static String getIsSend() {
        return get("is_send");
    }

    public static void setIsSend(String isSend) {
        put("is_send", isSend);
    }
}
