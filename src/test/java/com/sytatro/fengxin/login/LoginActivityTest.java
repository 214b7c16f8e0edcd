/*
 * Exercises the sign-in screen by phone number, WeChat callback and QQ button against a fresh API
 * server. It checks where the screen navigates and what account state is saved. setUp starts the
 * server and builds a set-up LoginActivity that tearDown destroys. type fills number and password
 * and taps login. landed waits for the next started intent and removes it, so each call consumes
 * one navigation.
 */
package com.sytatro.fengxin.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.hyphenate.chat.EMClient;
import com.sytatro.fengxin.Backend;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.Ui;
import com.sytatro.fengxin.ui.main.MainActivity;
import com.sytatro.fengxin.ui.main.login.LoginActivity;
import com.sytatro.fengxin.util.AccountUtils;
import com.sytatro.fengxin.util.MyEmojiconUtil;
import com.sytatro.fengxin.util.PreferencesUtils;
import com.sytatro.fengxin.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

/** A2–A5: signing in by phone number, WeChat and QQ, and the emoticon sync that follows. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private ApiServer server;
    /**
     * Kept so tearDown can destroy the same activity that setUp created.
     */
    private ActivityController<LoginActivity> controller;
    private LoginActivity login;

    @Before
    public void setUp() {
        server = Backend.start();
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        login = controller.get();
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    private void type(String mobile, String password) {
        ((EditText) login.findViewById(R.id.et_usertel)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }

    /**
     * Polls with peek, which leaves the intent queued, then takes it off the queue with
     * getNextStartedActivity.
     */
    private Intent landed() {
        Ui.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void phoneLoginOpensMainAndSyncsEmoticons() {
        type("13800000001", "123456");
        assertEquals(MainActivity.class.getName(), landed().getComponent().getClassName());
        assertEquals("张三", AccountUtils.getUser().getNickname());
        // Login must also sign the chat client in under the chat name fx10001, not under the phone
        // number.
        assertEquals("fx10001", EMClient.getInstance().getCurrentUser());
        assertEquals("13800000001", PreferencesUtils.getString(login, "mobile"));
        // The emoticon caches fill in after landing on main, so the test polls MMKV until both
        // keys exist before counting the data built from them.
        Ui.waitUntil(() -> MMKV.defaultMMKV().decodeString("MyCollectEmojiconCach") != null
                && MMKV.defaultMMKV().decodeString("MyEmojiconCach") != null);
        assertEquals(2, MyEmojiconUtil.createData().size());
        Backend.assertAskedOverHttps();
    }

    @Test
    public void wrongPasswordShowsTheRefusalAndClosesTheDialog() {
        type("13800000001", "wrong");
        Ui.waitUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login must still dismiss the progress dialog and leave no cached user.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(AccountUtils.getUser() == null);
    }

    @Test
    public void emptyNumberAsksForItAndClosesTheDialog() {
        type("", "123456");
        Ui.waitUntil(() -> "请输入手机号".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void weChatWithoutTheAppSaysSoAndCloses() {
        // With no WeChat client present in the test environment, the tap must show the
        // not-installed toast and finish the login screen.
        login.findViewById(R.id.ll_login_wx).performClick();
        Ui.waitUntil(() -> "您还未安装微信客户端！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(login.isFinishing());
    }

    @Test
    public void weChatCallbackSignsInTheBoundAccount() {
        // Binding wx-code-1 to user 13800000002 in the store lets the callback's auth code resolve
        // to that account.
        server.store().userByMobile("13800000002").put("wx_code", "wx-code-1");
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-1";
        // The callback activity is only created, and onResp is called directly with a successful
        // response. landed then reads the login screen's started activities for the resulting
        // navigation.
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);
        assertEquals(MainActivity.class.getName(), landed().getComponent().getClassName());
        assertEquals("李四", AccountUtils.getUser().getNickname());
    }

    @Test
    public void qqLoginIsRefused() {
        // QQ sign-in ends with the generic failure toast and no cached user.
        login.findViewById(R.id.ll_login_qq).performClick();
        Ui.waitUntil(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(AccountUtils.getUser() == null);
    }
}
