/*
 * Sets up the process: it stores the instance for getInstance, initializes MMKV and DemoHelper,
 * then gives OkGo an OkHttp client. That client's interceptor moves every request onto the scheme,
 * host and port named by the "api.base" system property. Path, query and headers are kept. When
 * the property is unset, empty or unparsable, requests go out unchanged.
 */
package com.sytatro.fengxin;

import android.app.Application;

import com.hyphenate.chatuidemo.DemoHelper;
import com.lzy.okgo.OkGo;
import com.tencent.mmkv.MMKV;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class MyApplication extends Application {

    /** The setting that points every request at one backend, e.g. http://127.0.0.1:8899 (system property "api.base"). */
    public static final String API_BASE = "api.base";

    public static String sendId;

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MMKV.initialize(this);
        DemoHelper.getInstance().init(this);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // Read for each request, so a change to the property applies from the next request
                // on.
                HttpUrl base = apiBase();
                if (base == null) {
                    return chain.proceed(request);
                }
                HttpUrl url = request.url().newBuilder()
                        .scheme(base.scheme()).host(base.host()).port(base.port()).build();
                return chain.proceed(request.newBuilder().url(url).build());
            }
        }).build();
        OkGo.getInstance().init(this).setOkHttpClient(client);
    }

    /** The backend named by the "api.base" setting, or null when the code's own URLs stand. */
    public static HttpUrl apiBase() {
        String base = System.getProperty(API_BASE);
        // HttpUrl.parse gives null for text it cannot parse, which also leaves requests unchanged.
        return base == null || base.isEmpty() ? null : HttpUrl.parse(base);
    }
}
