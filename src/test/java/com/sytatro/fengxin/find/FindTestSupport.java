package com.sytatro.fengxin.find;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sytatro.fengxin.Backend;
import com.sytatro.fengxin.ui.main.login.LoginBean;
import com.sytatro.fengxin.util.AccountUtils;
import com.tencent.mmkv.MMKV;

import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Shared steps of the discover tests: a fresh server, a signed-in user at a position, waiting, list layout. */
final class FindTestSupport {

    /** Starts the server, signs in the user with this number (password 123456) and puts the device in Linyi. */
    static ApiServer signIn(String mobile) throws Exception {
        ApiServer server = Backend.start();
        String body = new OkHttpClient().newCall(new Request.Builder().url(server.base() + "/Api/PublicApi/login")
                .post(new FormBody.Builder().add("mobile", mobile).add("user_pwd", "123456").build()).build())
                .execute().body().string();
        AccountUtils.saveUserCache(JSON.parseObject(body).getObject("data", LoginBean.class));
        MMKV.defaultMMKV().encode("lat", "35.1");
        MMKV.defaultMMKV().encode("lng", "118.35");
        return server;
    }

    /** Idles the main looper until the condition holds (at most 5 s). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Lays the list out on a phone-sized area and answers the holder of this row. */
    @SuppressWarnings("unchecked")
    static <T extends RecyclerView.ViewHolder> T row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return (T) rv.findViewHolderForAdapterPosition(position);
    }

    /** The stored post with this id, null when gone. */
    static JSONObject post(ApiServer server, String id) {
        for (Object o : server.store().list("community")) {
            if (id.equals(((JSONObject) o).getString("community_id"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    static JSONArray comments(ApiServer server, String postId) {
        return post(server, postId).getJSONArray("comments");
    }
}
