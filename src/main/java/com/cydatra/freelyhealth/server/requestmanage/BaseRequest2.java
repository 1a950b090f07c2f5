/*
 * Computes the service base URL for BaseAllRequest with the same choice as BaseRequest's
 * constructor, but without any event bus registration.
 */
package com.cydatra.freelyhealth.server.requestmanage;

import android.text.TextUtils;

import com.cydatra.freelyhealth.cache.AppCache;
import com.cydatra.freelyhealth.common.FreelyHealthConfig;
import com.cydatra.medicallib.utils.LogUtil;

public class BaseRequest2 {
    /**
     * Set once in the constructor. A stored version type other than "0", "1" or "2" leaves it null
     * when it reaches FreelyHealthConfig.serverUrl.
     */
    protected String baseUrl;

    protected BaseRequest2() {
        if (AppCache.getVersionTypee()!=null && !TextUtils.isEmpty(AppCache.getVersionTypee())){
            if (AppCache.getVersionTypee().equals("0")){
                baseUrl = "http://api2.staging-health.example/health-client-api-1.0/api/client/services";
            }else if (AppCache.getVersionTypee().equals("1")){
                baseUrl = "https://api.staging-health.example/health-client-api-1.0/api/client/services";
            }else if (AppCache.getVersionTypee().equals("2")) {
                baseUrl = "https://api.prod-health.example/health-client-api-1.0/api/client/services";
            }
        }else {
            // FreelyHealthConfig.RELEASE decides the URL only when no version type is stored.
            if (FreelyHealthConfig.RELEASE) {
                baseUrl = "https://api.prod-health.example/health-client-api-1.0/api/client/services";
            } else {
                baseUrl = "https://api.staging-health.example/health-client-api-1.0/api/client/services";
            }
        }
        // Whatever branch ran, FreelyHealthConfig.serverUrl gets the final say, since its result
        // replaces baseUrl.
        baseUrl = FreelyHealthConfig.serverUrl(baseUrl);
        LogUtil.i("TAG","SERVER_URL====="+ baseUrl);

    }
}
