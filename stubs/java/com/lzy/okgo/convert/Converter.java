// Stand-in for the OkGo HTTP library: turns the raw OkHttp response into the callback's body type.
package com.lzy.okgo.convert;

public interface Converter<T> {
    /** Runs on the worker thread that received the response. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
