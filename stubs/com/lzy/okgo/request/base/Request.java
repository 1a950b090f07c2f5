/*
 * Collects tag, headers, params, cache key and mode through chained setters; execute then builds
 * the OkHttp request and, when a cache mode is set, first converts and delivers the body stored
 * under the cache key, or under the url when no key was given, before enqueueing the call, whose
 * successful body is stored under that same key. Without a cache mode, a cache key alone neither
 * reads nor writes the cache.
 */
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Protocol;
import okhttp3.ResponseBody;

/**
 * Part of the OkGo replacement (see com.lzy.okgo.OkGo): a request being built (tag, headers,
 * params, cache key and mode) and its execution over OkHttp. A reply with a status outside 200-299
 * goes to onError.
 */
public abstract class Request<T, R extends Request> {

    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private Object tag;
    private String cacheKey;
    private CacheMode cacheMode;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    /** The OkHttp request with this request's method, url and body. */
    protected abstract okhttp3.Request.Builder newBuilder();

    public void execute(final AbsCallback<T> callback) {
        okhttp3.Request.Builder builder = newBuilder().tag(tag);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        final okhttp3.Request request = builder.build();
        final String key = cacheMode == null ? null : cacheKey != null ? cacheKey : url;

        OkGo.runOnMain(() -> callback.onStart(this));
        if (key != null) {
            byte[] cached = OkGo.readCache(key);
            if (cached != null) {
                try {
                    final T body = callback.convertResponse(new okhttp3.Response.Builder().request(request)
                            .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                            .body(ResponseBody.create(null, cached)).build());
                    OkGo.runOnMain(() -> callback.onCacheSuccess(new Response<>(body, 200, "OK")));
                } catch (Throwable ignored) {
                    // an unreadable cache entry is passed over; the request below still runs
                }
            }
        }

        OkGo.client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) {
                    return;
                }
                final String message = String.valueOf(e.getMessage());
                OkGo.runOnMain(() -> callback.onError(new Response<>(null, -1, message)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                final int code = response.code();
                final String message = response.message();
                try {
                    if (!response.isSuccessful()) {
                        response.close();
                        OkGo.runOnMain(() -> callback.onError(new Response<>(null, code, message)));
                        return;
                    }
                    if (key != null) {
                        ResponseBody raw = response.body();
                        byte[] bytes = raw.bytes();
                        OkGo.writeCache(key, bytes);
                        response = response.newBuilder().body(ResponseBody.create(raw.contentType(), bytes)).build();
                    }
                    final T body = callback.convertResponse(response);
                    OkGo.runOnMain(() -> callback.onSuccess(new Response<>(body, code, message)));
                } catch (Throwable e) {
                    if (call.isCanceled()) {
                        return;
                    }
                    final String error = String.valueOf(e.getMessage());
                    OkGo.runOnMain(() -> callback.onError(new Response<>(null, code, error)));
                } finally {
                    response.close();
                }
            }
        });
    }
}
