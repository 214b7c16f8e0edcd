package com.sytatro.fengxin.chat;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chatuidemo.DemoHelper;
import com.sytatro.fengxin.Backend;
import com.sytatro.fengxin.ui.main.login.LoginBean;
import com.sytatro.fengxin.util.AccountUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import apiserver.AccountRoutes;
import apiserver.ApiServer;

/** Signs users in to the stand-in server and the chat stand-in, lets other users send messages, and waits. */
final class ChatSupport {

    static ApiServer server;

    /** A fresh server, with user (e.g. "10001") signed in to the app and to the chat. */
    static ApiServer start(String userId) {
        server = Backend.start();
        signIn(userId);
        return server;
    }

    static void signIn(String userId) {
        JSONObject u = server.store().user(userId);
        JSONObject bean = AccountRoutes.loginBean(server.store(), u, server.store().newToken(u));
        LoginBean user = JSON.parseObject(bean.toJSONString(), LoginBean.class);
        AccountUtils.saveUserCache(user);
        DemoHelper.getInstance().getUserProfileManager().updateCurrentUserNickName(user.getNickname());
        chatLogin(user.getUser_emchat_name());
    }

    private static void chatLogin(String name) {
        EMClient.getInstance().logout(true);
        CountDownLatch done = new CountDownLatch(1);
        EMClient.getInstance().login(name, "pwd", new EMCallBack() {
            @Override
            public void onSuccess() {
                done.countDown();
            }

            @Override
            public void onError(int code, String error) {
                throw new AssertionError(error);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        try {
            assertTrue(done.await(5, TimeUnit.SECONDS));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Sends the message made by the supplier as another chat user, then signs the app's chat user back in. */
    static void sendAs(String from, Supplier<EMMessage> message) {
        String me = EMClient.getInstance().getCurrentUser();
        chatLogin(from);
        EMClient.getInstance().chatManager().sendMessage(message.get());
        chatLogin(me);
    }

    /**
     * Sends the message made by the supplier as another chat user while the app's chat user stays
     * signed in, so that its listeners receive it: the chat worker is held until the app's user is
     * queued to sign back in ahead of the delivery.
     */
    static EMMessage receiveFrom(String from, Supplier<EMMessage> message) throws InterruptedException {
        String me = EMClient.getInstance().getCurrentUser();
        chatLogin(from);
        CountDownLatch hold = new CountDownLatch(1);
        EMMessage holder = EMMessage.createSendMessage(EMMessage.Type.CMD);
        holder.setTo(from);
        holder.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                try {
                    hold.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        EMClient.getInstance().chatManager().sendMessage(holder);
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        CountDownLatch in = new CountDownLatch(1);
        EMClient.getInstance().login(me, "pwd", new EMCallBack() {
            @Override
            public void onSuccess() {
                in.countDown();
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        EMMessage sent = message.get();
        EMClient.getInstance().chatManager().sendMessage(sent);
        hold.countDown();
        assertTrue(in.await(5, TimeUnit.SECONDS));
        waitFor(() -> sent.status() == EMMessage.Status.SUCCESS);
        return sent;
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Runs the main looper, a frame included (list rows are laid out in it). */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Every text shown under the view. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
