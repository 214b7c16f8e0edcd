/*
 * Static wrappers that build an OkGo GET or POST, label it with a tag and run it with an
 * AbsCallback that receives the outcome. The overloads taking cacheKey and cacheMode pass both
 * through, while the shorter overloads force CacheMode.NO_CACHE and set no key. The POST variants
 * also attach the given HttpParams to the request.
 */
package com.sytatro.fengxin.net;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;

public abstract class OkGoRequest {
    /**
     * The tag lets OkGo cancel every request that shares it, and cacheKey names the stored
     * response that cacheMode reads or writes.
     */
    public static void get(String url, Object tag, String cacheKey, CacheMode cacheMode, AbsCallback callback) {
        OkGo.get(url)
                .tag(tag)
                .cacheKey(cacheKey)
                .cacheMode(cacheMode)
                .execute(callback);
    }

    public static void get(String url, Object tag, AbsCallback callback) {
        OkGo.get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(callback);
    }

    public static void post(String url, Object tag, String cacheKey, CacheMode cacheMode, HttpParams httpParams, AbsCallback callback) {
        OkGo.post(url)
                .tag(tag)
                .cacheKey(cacheKey)
                .cacheMode(cacheMode)
                .params(httpParams)
                .execute(callback);
    }

    public static void post(String url, Object tag, HttpParams httpParams, AbsCallback callback) {
        OkGo.post(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params(httpParams)
                .execute(callback);
    }
}
