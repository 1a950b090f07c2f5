package com.lzy.okgo.callback;

/**
 * Part of the OkGo replacement (see com.lzy.okgo.OkGo): hands the reply's body on as a string.
 */
public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        return response.body().string();
    }
}
