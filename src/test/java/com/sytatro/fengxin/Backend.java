package com.sytatro.fengxin;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;
import apiserver.ApiServer;

/**
 * Starts a fresh stand-in server on this machine for each test and points the app at it ("api.base").
 * It also turns ButterKnife's click debouncing back on: it is static, and a click of an earlier test
 * whose re-enabling post never ran would swallow every later click.
 */
public final class Backend {

    private static ApiServer server;

    public static synchronized ApiServer start() {
        if (server != null) {
            server.stop();
        }
        server = ApiServer.start(0);
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty(MyApplication.API_BASE, server.base());
        return server;
    }
}
