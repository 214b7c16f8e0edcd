package com.sytatro.fengxin.message;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.sytatro.fengxin.Backend;
import com.sytatro.fengxin.ui.main.login.LoginBean;
import com.sytatro.fengxin.util.AccountUtils;

import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Shared steps of the messages-tab tests: a fresh server, a signed-in user, waiting for answers. */
final class W5 {
    static ApiServer server;

    /** Starts a fresh server and signs in the user of this phone number (password 123456). */
    static LoginBean signIn(String mobile) throws Exception {
        server = Backend.start();
        Request request = new Request.Builder().url(server.base() + "/Api/PublicApi/login")
                .post(new FormBody.Builder().add("mobile", mobile).add("user_pwd", "123456").build()).build();
        String body = new OkHttpClient().newCall(request).execute().body().string();
        LoginBean user = JSON.parseObject(body).getObject("data", LoginBean.class);
        AccountUtils.saveUserCache(user);
        return user;
    }

    /** Clicks and lets the main looper run (ButterKnife's click debouncing re-enables clicks from it). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (or about 4 s pass). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private W5() {
    }
}
