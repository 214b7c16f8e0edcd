package com.sytatro.fengxin.contact;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.sytatro.fengxin.Backend;
import com.sytatro.fengxin.ui.main.login.LoginBean;
import com.sytatro.fengxin.util.AccountUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import apiserver.AccountRoutes;
import apiserver.ApiServer;

/** A fresh stand-in server per test; signing in; waiting for the HTTP answers on the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class ContactTestBase {
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = Backend.start();
        // ButterKnife's click debouncing is static; a click of an earlier test may have left it off.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Clicks the view, then runs what the click posted (ButterKnife re-enables clicks that way). */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in the user with this mobile (server token cached as the app does) and to the chat. */
    protected LoginBean login(String mobile) throws Exception {
        JSONObject u = server.store().userByMobile(mobile);
        LoginBean bean = JSON.parseObject(AccountRoutes.loginBean(server.store(), u, server.store().newToken(u)).toJSONString(), LoginBean.class);
        AccountUtils.saveUserCache(bean);
        EMClient.getInstance().logout(true);
        final CountDownLatch done = new CountDownLatch(1);
        EMClient.getInstance().login(bean.getUser_emchat_name(), u.getString("user_emchat_password"), new EMCallBack() {
            @Override
            public void onSuccess() {
                done.countDown();
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        done.await(5, TimeUnit.SECONDS);
        return bean;
    }

    /** Idles the main looper until done (at most 2 s), so the HTTP callbacks run. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The server's record of the group with this chat id, null when none. */
    protected JSONObject group(String emchatId) {
        synchronized (server.store()) {
            for (Object o : server.store().list("groups")) {
                if (emchatId.equals(((JSONObject) o).getString("group_emchat_id"))) {
                    return (JSONObject) o;
                }
            }
        }
        return null;
    }

    protected JSONArray list(String name) {
        return server.store().list(name);
    }
}
