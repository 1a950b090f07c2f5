/*
 * Picks the service URL for a network request and ties each request object to the default
 * EventBus. The constructor chooses serverUrl from AppCache's version type, or from
 * FreelyHealthConfig.RELEASE when none is stored, and passes it through
 * FreelyHealthConfig.serverUrl. It then registers the new object on the bus, and subclasses post
 * to serverUrl and call unregisterEvent when their reply arrives.
 */
package com.cydatra.freelyhealth.server.request;

import android.content.Context;
import android.text.TextUtils;

import com.cydatra.freelyhealth.cache.AppCache;
import com.cydatra.freelyhealth.common.CommonApplication;
import com.cydatra.freelyhealth.common.FreelyHealthConfig;
import com.cydatra.medicallib.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:网络请求基类
 *
 */

public class BaseRequest {
    private static final String TAG = BaseRequest.class.getSimpleName();
    /**
     * This starting value survives the constructor's branches only when a stored version type is
     * none of "0", "1" or "2"; every other path replaces it before FreelyHealthConfig.serverUrl is
     * applied.
     */
    public String serverUrl = "http://192.168.1.146:8080/qd/api/client/services" ;
    public String developeUrl = "";
    public String isDevelope = "";
    public Context mContext;

    protected BaseRequest(Context context) {
        // The context argument is not read; mContext is always the application context, which the
        // subclasses later use as the OkGo tag.
        mContext = CommonApplication.getCommonApplicationContext();
        if (AppCache.getVersionTypee()!=null && !TextUtils.isEmpty(AppCache.getVersionTypee())){
                if (AppCache.getVersionTypee().equals("0")){
                    serverUrl = "http://api2.staging-health.example/health-client-api-1.0/api/client/services";
                }else if (AppCache.getVersionTypee().equals("1")){
                    serverUrl = "https://api.staging-health.example/health-client-api-1.0/api/client/services";
                }else if (AppCache.getVersionTypee().equals("2")){
                    serverUrl = "https://api.prod-health.example/health-client-api-1.0/api/client/services";
                }
        }else {
            if (FreelyHealthConfig.RELEASE) {
                serverUrl = "https://api.prod-health.example/health-client-api-1.0/api/client/services";
            } else {
                serverUrl = "https://api.staging-health.example/health-client-api-1.0/api/client/services";
            }
        }
        serverUrl = FreelyHealthConfig.serverUrl(serverUrl);
        LogUtil.i("TAG","SERVER_URL====="+serverUrl);


        // Unregistering first means the object ends up registered exactly once. EventBus throws on
        // register for a class with no @Subscribe method, so each subclass declares one.
        unregisterEvent(this);
        registerEvent(this);
    }


    protected void registerEvent(BaseRequest request) {
        // This locks on the request itself, not on the bus. The nested synchronized in
        // isRegisterEvent takes the same monitor, and Java locks are reentrant.
        synchronized (this) {
            if (!isRegisterEvent(request)) {
                EventBus.getDefault().register(request);
            }
        }
    }


    protected boolean isRegisterEvent(BaseRequest request) {
        if (request == null) {
            LogUtil.e(TAG, "isRegisterEvent()-request is null");
            return false;
        }
        synchronized (this) {
            return EventBus.getDefault().isRegistered(request);
        }
    }


    protected void unregisterEvent(BaseRequest request) {
        synchronized (this) {
            if (isRegisterEvent(request)) {
                EventBus.getDefault().unregister(request);
            }
        }
    }

}
