/*
 * Posts JSON to baseUrl plus an endpoint name and turns each reply into the subclass's RESPONSE
 * type. On a network reply, each start method checks the raw body for returncode 30001, which the
 * code treats as an expired token. It then parses the body with parseJson and passes the result to
 * onRequest. The JSONObject variants clear the stored token and bring HomeTabActivity forward,
 * while the String variant posts a HomePageEvent instead. The cached variant may call onRequest
 * twice per call.
 */
package com.cydatra.freelyhealth.server.requestmanage;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.common.CommonApplication;
import com.cydatra.freelyhealth.server.event.HomePageEvent;
import com.cydatra.freelyhealth.ui.HomeTabActivity;
import com.cydatra.medicallib.utils.LogUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * A concrete subclass must extend BaseAllRequest<X> directly with a concrete X, because parseJson
 * reads the type from getGenericSuperclass; a subclass of a subclass makes that cast fail.
 */
public abstract class BaseAllRequest<RESPONSE> extends BaseRequest2 {

    private static final String TAG = "BaseAllRequest";


    /**
     * * 基本请求,客户端发送整个json字符串至服务器
     *
     * @param url  接口名
     * @param json json字符串
     */
    public void startBaseAllRequest(String url, JSONObject json) {
        // url is appended to baseUrl with no separator added.
        PostRequest<String> stringPostRequest = OkGo.<String>post(baseUrl + url);
        stringPostRequest.upJson(json).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                Logger.d("onSuccess:" + body);

                // The expiry check runs only while a token is stored. It matches a returncode of
                // "30001" in the raw body, then clears the token and brings HomeTabActivity
                // forward with notoken=1.
                if(!TextUtils.isEmpty(UserCache.getAppUserToken())){
                    // This is a plain text match: it finds "returncode":"30001" only when written
                    // with no spaces, so a body such as {"returncode": "30001"} does not trigger
                    // it.
                    if (body.contains("\"returncode\":\"30001\"")) {
                        LogUtil.e(TAG, "s.contains(\"30001\")2222");
                        UserCache.setAppUserToken("");
                        Context application = CommonApplication.getCommonApplicationContext();
                        Intent mainActivity = new Intent(application, HomeTabActivity.class);
                        mainActivity.putExtra("notoken", "1");
                        // NEW_TASK is required to start an activity from the application context.
                        // SINGLE_TOP delivers the intent to an existing top instance instead of
                        // stacking a new one.
                        mainActivity.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (application != null) {
                            application.startActivity(mainActivity);
                        }
                    }
                }


                // The reply is still parsed and delivered after the expiry branch, so onRequest
                // also sees the 30001 response.
                RESPONSE resopnse = parseJson(body);
                BaseAllRequest.this.onRequest(resopnse);
            }

        });
    }

    /**
     * * 基本请求,客户端发送整个json字符串至服务器
     *
     * @param url  接口名
     * @param json json字符串
     */
    public void startBaseAllRequest(String url, String json) {
        // There is no stored-token test here: any body with the 30001 text posts the event,
        // whether or not a token is held.
        PostRequest<String> stringPostRequest = OkGo.<String>post(baseUrl + url);
        stringPostRequest.upJson(json).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s1 = response.body();
                if (s1.contains("\"returncode\":\"30001\"")) {
                    LogUtil.e(TAG, "s.contains(\"30001\")111");
                    HomePageEvent event = new HomePageEvent();
                    // Subscribers tell this event apart by state code 108; the stored token is not
                    // cleared in this variant.
                    event.setStateCode(108);
                    event.setMessage("token实效");
                    EventBus.getDefault().post(event);
                }

                RESPONSE resopnse = parseJson(s1);
                BaseAllRequest.this.onRequest(resopnse);
            }
        });
    }


    /**
     * * 基本请求,客户端发送整个json字符串至服务器
     *
     * @param url  接口名
     * @param json json字符串
     */
    public void startBaseAllCacheRequest(String url, JSONObject json) {
        // With FIRST_CACHE_THEN_REQUEST, onRequest can run twice per call, first with the cached
        // body and then with the network body. The cache key is built from the url and json, so
        // each distinct request has its own cached body.
        OkGo.<String>post(baseUrl + url)
                .upJson(json)
                .cacheKey("freelyhealthcache" + url + json)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Logger.d("startBaseAllCacheRequest onSuccess:" + body);

                        if(!TextUtils.isEmpty(UserCache.getAppUserToken())){
                            if (body.contains("\"returncode\":\"30001\"")) {
                                LogUtil.e(TAG, "s.contains(\"30001\")2222");
                                UserCache.setAppUserToken("");
                                Context application = CommonApplication.getCommonApplicationContext();
                                Intent mainActivity = new Intent(application, HomeTabActivity.class);
                                mainActivity.putExtra("notoken", "1");
                                mainActivity.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                application.startActivity(mainActivity);
                            }
                        }


                        RESPONSE resopnse = parseJson(body);
                        BaseAllRequest.this.onRequest(resopnse);
                    }

                    // The cached body skips the expiry check, so a 30001 reply kept in the cache
                    // reaches onRequest without clearing the token.
                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        String body = response.body();
                        Logger.d("startBaseAllCacheRequest onCacheSuccess:" + body);

                        RESPONSE resopnse = parseJson(body);
                        BaseAllRequest.this.onRequest(resopnse);
                    }
                });
    }

    /**
     * Receives null when the body is empty, since Gson's fromJson returns null for empty input.
     */
    public abstract void onRequest(RESPONSE resopnse);


    public RESPONSE parseJson(String json) {

        Gson gson = new Gson();

        // the response type is the subclass's generic argument
        Type type = ((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        // A body that does not fit RESPONSE's shape makes Gson throw JsonSyntaxException, which is
        // caught neither here nor in the callbacks.
        RESPONSE response = gson.fromJson(json, type);

        return response;
    }


}
