package com.sytatro.fengxin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.lzy.okgo.OkGo;
import com.sytatro.fengxin.util.FastClickUtil;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import butterknife.internal.DebouncingOnClickListener;
import apiserver.ApiServer;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Starts a fresh stand-in server on this machine for each test and points the app at it ("api.base").
 * It also turns ButterKnife's click debouncing back on: it is static, and a click of an earlier test
 * whose re-enabling post never ran would swallow every later click. FastClickUtil's last tap, also
 * static, is forgotten too, as an earlier test's tap would make the first one here look doubled.
 * It notes the address of each request as the app asked for it, before the setting points it here.
 */
public final class Backend {

    private static ApiServer server;
    private static final List<HttpUrl> asked = new CopyOnWriteArrayList<>();

    public static synchronized ApiServer start() {
        if (server != null) {
            server.stop();
        }
        server = ApiServer.start(0);
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field lastClick = FastClickUtil.class.getDeclaredField("lastClick");
            lastClick.setAccessible(true);
            lastClick.setLong(null, -1000);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty(MyApplication.API_BASE, server.base());
        asked.clear();
        OkHttpClient.Builder client = OkGo.getInstance().getOkHttpClient().newBuilder();
        client.interceptors().add(0, chain -> {
            asked.add(chain.request().url());
            return chain.proceed(chain.request());
        });
        OkGo.getInstance().setOkHttpClient(client.build());
        return server;
    }

    /** Every request the app has made since start() was asked for over HTTPS. */
    public static void assertAskedOverHttps() {
        assertFalse(asked.isEmpty());
        for (HttpUrl url : asked) {
            assertEquals(url.toString(), "https", url.scheme());
        }
    }
}
