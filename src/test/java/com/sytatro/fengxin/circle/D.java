package com.sytatro.fengxin.circle;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.sytatro.fengxin.Backend;
import com.sytatro.fengxin.ui.main.login.LoginBean;
import com.sytatro.fengxin.util.AccountUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Area D tests' helpers: a fresh server with a signed-in user, waiting for answers, texts on screen. */
final class D {

    static ApiServer server;

    /** Starts a fresh server and signs in the user of this mobile through /Api/PublicApi/login. */
    static ApiServer login(String mobile) throws Exception {
        server = Backend.start();
        String body = new OkHttpClient().newCall(new Request.Builder().url(server.base() + "/Api/PublicApi/login")
                .post(new FormBody.Builder().add("mobile", mobile).add("user_pwd", "123456").build()).build())
                .execute().body().string();
        AccountUtils.saveUserCache(JSON.parseObject(body).getJSONObject("data").toJavaObject(LoginBean.class));
        return server;
    }

    /** Idles the main looper until the condition holds (at most about 4 s). */
    /** The stored post with that id. */
    static com.alibaba.fastjson.JSONObject post(ApiServer server, String id) {
        for (Object o : server.store().list("community")) {
            if (id.equals(((com.alibaba.fastjson.JSONObject) o).getString("community_id"))) {
                return (com.alibaba.fastjson.JSONObject) o;
            }
        }
        return null;
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The texts of the visible TextViews under view, laid out first. */
    static List<String> texts(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The content view of the activity. */
    static View root(android.app.Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /** Lays root out 400 px high and scrolls the list to its end, as a user pulling up for more. */
    static void scrollToEnd(View root, android.support.v7.widget.RecyclerView list) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 400);
        list.scrollBy(0, 100000);
    }

    /** The laid-out view under root whose text is exactly text, null when none. */
    static View withText(View root, String text) {
        texts(root);
        return find(root, text);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
