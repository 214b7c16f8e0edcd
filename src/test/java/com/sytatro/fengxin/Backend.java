package com.sytatro.fengxin;

import com.sytatro.fengxin.MyApplication;

import apiserver.ApiServer;

/** Starts a fresh stand-in server on this machine for each test and points the app at it ("api.base"). */
public final class Backend {

    private static ApiServer server;

    public static synchronized ApiServer start() {
        if (server != null) {
            server.stop();
        }
        server = ApiServer.start(0);
        System.setProperty(MyApplication.API_BASE, server.base());
        return server;
    }
}
