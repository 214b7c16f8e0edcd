// Stand-in for the OkGo HTTP library: the entry point, holding the OkHttp client that every request runs on.
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();

    private final Handler delivery = new Handler(Looper.getMainLooper());
    /** Calls whose callbacks are not delivered yet, so that cancelTag can still stop them. */
    private final List<Call> liveCalls = new ArrayList<>();
    private OkHttpClient okHttpClient;

    private OkGo() {
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /** Nothing to set up here beyond the client (setOkHttpClient); kept for the app's start-up call. */
    public OkGo init(Application app) {
        return this;
    }

    public synchronized OkGo setOkHttpClient(OkHttpClient client) {
        okHttpClient = client;
        return this;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }

    /** Cancels the calls started with this tag; their callbacks are not called any more. */
    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        synchronized (liveCalls) {
            for (Call call : liveCalls) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                }
            }
        }
    }

    /** Main-thread handler that callbacks are delivered on. */
    public Handler getDelivery() {
        return delivery;
    }

    public void addCall(Call call) {
        synchronized (liveCalls) {
            liveCalls.add(call);
        }
    }

    public void removeCall(Call call) {
        synchronized (liveCalls) {
            liveCalls.remove(call);
        }
    }
}
