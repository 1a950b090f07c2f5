/*
 * Adapter over OkGo's AbsCallback for string responses that gives the cache-success, error and
 * success callbacks empty bodies, so subclasses override only what they need.
 */
package com.cydatra.freelyhealth.server.callback;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public void onCacheSuccess(Response<String> response) {
    }

    @Override
    public void onError(Response<String> response) {
    }

    @Override
    public void onSuccess(Response<String> response) {
    }
}
