package com.lzy.okgo.cache;

/**
 * Part of the OkGo replacement (see com.lzy.okgo.OkGo): the cache modes the app uses.
 * FIRST_CACHE_THEN_REQUEST delivers the body stored under the request's cache key first
 * (onCacheSuccess), then sends the request, delivers its body (onSuccess) and stores it.
 */
public enum CacheMode {
    FIRST_CACHE_THEN_REQUEST
}
