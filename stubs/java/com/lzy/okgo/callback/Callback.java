// Stand-in for the OkGo HTTP library: the request callback. onStart, then convertResponse on the worker thread, then
// onSuccess or onError and finally onFinish on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> extends Converter<T> {
    void onStart(Request<T, ?> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();
}
