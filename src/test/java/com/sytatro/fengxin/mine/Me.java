package com.sytatro.fengxin.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sytatro.fengxin.Backend;
import com.sytatro.fengxin.ui.main.login.LoginBean;
import com.sytatro.fengxin.util.AccountUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Shared steps of the Me-tab tests: a fresh server, signing in, waiting for answers. */
final class Me {
    static ApiServer server;

    /** Starts a fresh server and signs in the user with this mobile (password 123456). */
    static JSONObject signIn(String mobile) throws Exception {
        server = Backend.start();
        return login(mobile);
    }

    /** Signs in on the running server and caches the LoginBean as the app does; answers the server's user record. */
    static JSONObject login(String mobile) throws Exception {
        Request request = new Request.Builder().url(server.base() + "/Api/PublicApi/login")
                .post(new FormBody.Builder().add("mobile", mobile).add("user_pwd", "123456").build()).build();
        String body = new OkHttpClient().newCall(request).execute().body().string();
        AccountUtils.saveUserCache(JSON.parseObject(body).getObject("data", LoginBean.class));
        return server.store().userByMobile(mobile);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for this toast text. */
    static void waitToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static <T extends Activity> T open(Class<T> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    static <T extends Activity> T open(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** Clicks the view and answers the activity that the click started. */
    static Intent click(Activity a, int id) {
        tap(a, id);
        return shadowOf(a).getNextStartedActivity();
    }

    /** Clicks and runs what the click posted (ButterKnife's click debouncer re-enables itself by a post). */
    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    static void tap(View parent, int id) {
        tap(parent.findViewById(id));
    }

    static void tap(android.app.Dialog d, int id) {
        tap(d.findViewById(id));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
