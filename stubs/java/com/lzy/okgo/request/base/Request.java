// Stand-in for the OkGo HTTP library: the request builder shared by GET and POST; execute runs it on OkHttp.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Collects a url, a tag and form fields; execute then builds the OkHttp call, enqueues it and
 * posts every outcome to the main thread. A call cancelled through its tag gets no callback at
 * all, not even onFinish. Unlike OkGo, there are no headers, no caching and no retries.
 */
public abstract class Request<T, R extends Request<T, R>> {
    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected Object tag;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    /** Accepted for the callers' sake: nothing is cached, every request goes to the network. */
    public R cacheKey(String cacheKey) {
        return self();
    }

    /** Accepted for the callers' sake: the app only asks for NO_CACHE. */
    public R cacheMode(CacheMode cacheMode) {
        return self();
    }

    public R params(HttpParams httpParams) {
        if (httpParams != null) {
            for (Map.Entry<String, List<String>> entry : httpParams.getUrlParams().entrySet()) {
                for (String value : entry.getValue()) {
                    params.put(entry.getKey(), value, false);
                }
            }
        }
        return self();
    }

    /** The OkHttp request for this builder's url, fields and tag. */
    protected abstract okhttp3.Request generateRequest();

    public void execute(final Callback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        callback.onStart(this);
        final Call call;
        try {
            call = okGo.getOkHttpClient().newCall(generateRequest());
        } catch (final RuntimeException e) {
            // a malformed url: reported like a network failure
            okGo.getDelivery().post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(Response.<T>error(e));
                    callback.onFinish();
                }
            });
            return;
        }
        okGo.addCall(call);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(call, callback, Response.<T>error(e), false);
            }

            @Override
            public void onResponse(Call c, okhttp3.Response raw) {
                try {
                    if (!raw.isSuccessful()) {
                        deliver(call, callback, Response.<T>error(new IOException("HTTP " + raw.code())), false);
                        return;
                    }
                    T body = callback.convertResponse(raw);
                    deliver(call, callback, Response.success(body), true);
                } catch (Throwable t) {
                    deliver(call, callback, Response.<T>error(t), false);
                } finally {
                    raw.close();
                }
            }
        });
    }

    private void deliver(final Call call, final Callback<T> callback, final Response<T> response,
                         final boolean success) {
        final OkGo okGo = OkGo.getInstance();
        okGo.getDelivery().post(new Runnable() {
            @Override
            public void run() {
                okGo.removeCall(call);
                if (call.isCanceled()) {
                    return;
                }
                if (success) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }
}
