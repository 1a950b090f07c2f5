package com.cydatra.freelyhealth.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.common.Constants;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import cn.udesk.PreferenceHelper;
import cn.udesk.UdeskSDKManager;

/**
 * App-wide helpers: the app's version and the device id that every request head carries, customer
 * service (Udesk) for the logged-in user, and image loading at a fixed size.
 */
public class AppUtils {

    /**
     * The versionCode of the installed app, 0 if it can't be read.
     */
    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * The versionName of the installed app, "" if it can't be read.
     */
    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The device's id (ANDROID_ID); null where the device has none.
     */
    public static String getPhoneId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Contact customer service: registers the logged-in user with Udesk and opens the chat.
     */
    public static void initUdesk(Context context) {
        registerUdeskUser(context);
        UdeskSDKManager.getInstance().entryChat(context);
    }

    /**
     * Opens the customer-service chat, with the agents' group of the given id when there is one.
     */
    public static void startCustomService(Context context, String groupId) {
        registerUdeskUser(context);
        if (TextUtils.isEmpty(groupId)) {
            UdeskSDKManager.getInstance().entryChat(context);
        } else {
            UdeskSDKManager.getInstance().lanuchChatByGroupId(context, groupId);
        }
    }

    /**
     * Sends the user's first message to customer service, once: the message says who the user is
     * (id, name, phone) when no text is given.
     */
    public static void sendMsg(String userId, String msg) {
        if (TextUtils.isEmpty(msg)) {
            msg = "用户 " + userId + " " + UserCache.getAppUserName() + " " + UserCache.getAppPhoneNumber();
        }
        UdeskSDKManager.getInstance().sendTextMessage(msg);
        UserCache.setIsSend("1");
    }

    /**
     * Registers the Udesk keys and the user: the app token is the user's Udesk token when logged
     * in, else the one stored before, else a new random one, stored for the next time.
     */
    private static void registerUdeskUser(Context context) {
        Context app = context.getApplicationContext();
        UdeskSDKManager.getInstance().initApiKey(app, Constants.UDESK_DOMAIN, Constants.UDESK_SECRETKEY,
                Constants.UDESK_AppId);
        String sdktoken = UserCache.getAppUserToken();
        if (TextUtils.isEmpty(sdktoken)) {
            sdktoken = PreferenceHelper.readString(app, "init_base_name", "sdktoken");
        }
        if (TextUtils.isEmpty(sdktoken)) {
            sdktoken = UUID.randomUUID().toString();
        }
        PreferenceHelper.write(app, "init_base_name", "sdktoken", sdktoken);
        Map<String, String> info = new HashMap<>();
        info.put("sdk_token", sdktoken);
        info.put("nick_name", UserCache.getAppUserName());
        info.put("cellphone", UserCache.getAppPhoneNumber());
        UdeskSDKManager.getInstance().setUserInfo(app, sdktoken, info);
    }

    /**
     * Shows the image at the URI in the view, decoded down to the given size in pixels.
     */
    public static void load(Uri uri, SimpleDraweeView view, int width, int height) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(width, height))
                .build();
        view.setController(Fresco.newDraweeControllerBuilder()
                .setOldController(view.getController())
                .setImageRequest(request)
                .build());
    }
}
