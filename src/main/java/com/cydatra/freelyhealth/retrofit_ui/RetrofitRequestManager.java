/*
 * Builds the JSON request bodies sent through API.WAZApi, each shaped as
 * {"head":{...},"body":{...}}. The head comes from getBaseRequestHeader2, which fills in the
 * device number, request type, target, method, token and app version code. Each request method
 * adds its own body fields and wraps the JSON as an OkHttp RequestBody. mContext is taken from
 * CommonApplication when this class first loads, so the application context must exist before any
 * of these methods is called.
 */
package com.cydatra.freelyhealth.retrofit_ui;

import android.content.Context;
import android.text.TextUtils;

import com.cydatra.freelyhealth.common.CommonApplication;
import com.cydatra.freelyhealth.server.base.Urls;
import com.cydatra.freelyhealth.ui.find.mvp.bean.RequestApiBody;
import com.cydatra.freelyhealth.ui.find.mvp.bean.RequestBean;
import com.cydatra.freelyhealth.ui.find.mvp.bean.RequestHead;
import com.cydatra.freelyhealth.utils.AppUtils;
import com.cydatra.medicallib.utils.LogUtil;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RetrofitRequestManager {
    private static Context mContext = CommonApplication.getCommonApplicationContext();
    private static final String TAG = "RequestManage";

    /**
     * Fills a RequestHead with the same fields as getBaseRequestHeader2 and returns only the head;
     * if a lookup throws partway, the fields set so far remain and the rest stay unset.
     */
    public static RequestHead getBaseRequestHeader(String target, String method,String userToken) throws JSONException {
        RequestHead head = new RequestHead();
        try {
            String Versioncode = String.valueOf(AppUtils.getAppVersionCode(mContext));                            //获取版本号
            String DeviceId = AppUtils.getPhoneId(mContext);
            // Despite its name, this local holds Urls.REQUEST_TYPE and becomes fromtype; the app
            // version code is Versioncode above.
            String versioncode = Urls.REQUEST_TYPE;
            // A null or empty device id falls back to "121".
            if (TextUtils.isEmpty(DeviceId)) {
                DeviceId = "121";
            }
            head.setDevicenum(DeviceId != null ? DeviceId : "121");
            head.setFromtype(versioncode);
            head.setMethod(method);//方法
            head.setTarget(target);
            head.setToken(userToken);
            head.setVersioncode(Versioncode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestApiBody body = new RequestApiBody();
        body.setPageNo("1");
        body.setPageSize("10");
        RequestBean bean = new RequestBean();
        bean.setHead(head);
        bean.setBody(body);
        return head;
    }

    /**
     * Returns the head as a map keyed devicenum, fromtype, method, target, token and versioncode;
     * as above, an exception leaves a partly filled map rather than failing.
     */
    public static HashMap<String,String> getBaseRequestHeader2(String target, String method,String userToken) throws JSONException {
        HashMap<String,String> hashMap = new HashMap<>();
        try {
            String Versioncode = String.valueOf(AppUtils.getAppVersionCode(mContext));                            //获取版本号
            String DeviceId = AppUtils.getPhoneId(mContext);
            String versioncode = Urls.REQUEST_TYPE;
            if (TextUtils.isEmpty(DeviceId)) {
                DeviceId = "121";
            }
            hashMap.put("devicenum",DeviceId != null ? DeviceId : "121");
            hashMap.put("fromtype",versioncode);
            hashMap.put("method",method);
            hashMap.put("target",target);
            hashMap.put("token",userToken);
            hashMap.put("versioncode",Versioncode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hashMap;
    }

    /**
     * 获取科普资讯
     */
    public static RequestBody getScienceInformationsList2( String userToken,String pageNo,String pagerSize) {
        // Example: ("tok","1","10") gives a head with target noTokenPrefectureControl, method
        // informationsList and token tok, and the body {"pageNo":"1","pageSize":"10"}; a
        // JSONException, declared by the header helper, returns null, so callers must check for
        // it.
        try {
            HashMap<String,Object> hashMap = new HashMap<>();
            HashMap<String,String> header = getBaseRequestHeader2("noTokenPrefectureControl", "informationsList", userToken);

            HashMap<String,String> infilaildPatientBean = new HashMap<>();
            infilaildPatientBean.put("pageNo",pageNo);
            infilaildPatientBean.put("pageSize",pagerSize);

            hashMap.put("head",header);
            hashMap.put("body",infilaildPatientBean);


            // Key order in the JSON follows HashMap iteration, not insertion order.
            String jsonString = new JSONObject(hashMap).toString();
            // 只记录请求体，避免将用户token写入日志
            LogUtil.d("css","jsonString==="+new JSONObject(infilaildPatientBean).toString());
            RequestBody  body = RequestBody.create( MediaType.parse("application/json; charset=utf-8"), jsonString);
            return body;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取检查套餐  hfOrderControl
     */
    public static RequestBody getInspectPackageRequest(String type) {
        try {
            HashMap<String,Object> hashMap = new HashMap<>();
            // The token is empty here, so the full JSON, head included, is logged below.
            HashMap<String,String> header = getBaseRequestHeader2("hfOrderControl", "getCheckYuyueList", "");

            HashMap<String,String> infilaildPatientBean = new HashMap<>();
            infilaildPatientBean.put("type",type);

            hashMap.put("head",header);
            hashMap.put("body",infilaildPatientBean);

            String jsonString = new JSONObject(hashMap).toString();
            LogUtil.d("css","getInspectPackageRequest jsonString==="+jsonString);
            RequestBody  body = RequestBody.create( MediaType.parse("application/json; charset=utf-8"), jsonString);
            return body;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Encodes the JSON text as UTF-8, per the media type; a null json throws NullPointerException.
     */
    public static RequestBody getRequestBody(JSONObject json){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        return body;
    }

}
