package com.sytatro.fengxin.redpacket;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sytatro.fengxin.Backend;
import com.sytatro.fengxin.MyApplication;
import com.sytatro.fengxin.ui.main.login.LoginBean;
import com.sytatro.fengxin.util.AccountUtils;
import com.sytatro.fengxin.util.EventBusUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Shared steps of the red-packet and transfer tests: a fresh server with a signed-in user, waiting, the pay dialog, events. */
public final class Red {
    public static ApiServer server;
    /** The red packets of the starting data; lastGift answers only those sent since. */
    private static int startingGifts;

    /** Starts a fresh server and signs in the user with this mobile (as the login screen would). */
    public static ApiServer signIn(String mobile) throws Exception {
        server = Backend.start();
        startingGifts = server.store().list("gifts").size();
        FormBody form = new FormBody.Builder().add("mobile", mobile).add("user_pwd", "123456").build();
        AccountUtils.saveUserCache(post("/Api/PublicApi/login", form).getObject("data", LoginBean.class));
        return server;
    }

    /** Posts to the server as the user with this mobile (signing in first): the reply's data. */
    public static Object api(String mobile, String path, String... params) throws Exception {
        FormBody.Builder form = new FormBody.Builder().add("token", token(mobile));
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        JSONObject reply = post(path, form.build());
        if (reply.getIntValue("status") != 1) {
            throw new AssertionError(path + ": " + reply.getString("info"));
        }
        return reply.get("data");
    }

    private static String token(String mobile) throws Exception {
        FormBody form = new FormBody.Builder().add("mobile", mobile).add("user_pwd", "123456").build();
        return post("/Api/PublicApi/login", form).getJSONObject("data").getString("token");
    }

    private static JSONObject post(String path, FormBody form) throws Exception {
        Request req = new Request.Builder().url(System.getProperty(MyApplication.API_BASE) + path).post(form).build();
        return JSON.parseObject(new OkHttpClient().newCall(req).execute().body().string());
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view and lets the main looper run (ButterKnife's click guard re-arms on it). */
    public static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of a RecyclerView row, after laying the list out. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Types the amount into the amount dialog on screen and taps OK. */
    public static void typeAmount(String money) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText(money);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** Types the password into the pay-password dialog on screen. */
    public static void typePayPassword(String password) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText(password);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return (T) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static JSONObject user(String id) {
        return server.store().user(id);
    }

    /** The server's last red packet. */
    public static JSONObject lastGift() {
        List<Object> gifts = server.store().list("gifts");
        return gifts.size() == startingGifts ? null : (JSONObject) gifts.get(gifts.size() - 1);
    }

    /** Collects the EventBus messages posted while registered. */
    public static class Events {
        public final List<EventBusUtils.EventMessage> got = new ArrayList<>();

        public Events() {
            EventBus.getDefault().register(this);
        }

        @Subscribe
        public void on(EventBusUtils.EventMessage m) {
            got.add(m);
        }

        public void close() {
            EventBus.getDefault().unregister(this);
        }
    }
}
