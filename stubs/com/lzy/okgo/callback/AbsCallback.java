package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * Part of the OkGo replacement (see com.lzy.okgo.OkGo): the callback of a request. All methods
 * but convertResponse run on the main thread: onStart first, then onCacheSuccess (cache modes
 * only), then onSuccess or onError. convertResponse turns the OkHttp reply into T on OkHttp's
 * thread, and may report downloadProgress.
 */
public abstract class AbsCallback<T> {

    public void onStart(Request<T, ? extends Request> request) {
    }

    public void onCacheSuccess(Response<T> response) {
    }

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }

    public void downloadProgress(Progress progress) {
    }

    public abstract T convertResponse(okhttp3.Response response) throws Throwable;
}
