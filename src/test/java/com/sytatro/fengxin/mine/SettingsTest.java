/*
 * Robolectric tests for the message-notification settings, the customer-service list and the
 * settings hub, each starting from a signed-in test account. Each test opens one activity through
 * the shared Me helpers and taps its rows. It then checks state in three places: view visibility,
 * the flags kept in DemoHelper's model or the account cache, and the intent each tap starts. The
 * tests share no fields, but within a test the order matters, because later assertions read what
 * earlier taps left behind.
 */
package com.sytatro.fengxin.mine;

import static com.sytatro.fengxin.mine.Me.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hyphenate.chatuidemo.DemoHelper;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.ui.main.login.LoginActivity;
import com.sytatro.fengxin.ui.main.login.ResetLoginPswActivity;
import com.sytatro.fengxin.ui.main.mine.pay.SetPayPwdActivity;
import com.sytatro.fengxin.ui.main.mine.setting.CustomerServiceActivity;
import com.sytatro.fengxin.ui.main.mine.setting.MessageActivity;
import com.sytatro.fengxin.ui.main.mine.setting.SettingActivity;
import com.sytatro.fengxin.util.AccountUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** E24–E26: notification settings, customer service, the settings hub. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void e24_notificationOffHidesSoundAndVibrateAndStays() throws Exception {
        signIn("13800000001");
        MessageActivity settings = open(MessageActivity.class);
        // The sound row starts visible, so the later GONE check shows that the notification tap
        // hid it and that it was not hidden from the start.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.rl_voice).getVisibility());
        tap(settings, R.id.rl_notification);
        // The shake row is tapped as well, so both the notification flag and the vibrate flag are
        // off when the model is read below.
        tap(settings, R.id.rl_shake);
        assertEquals(View.GONE, settings.findViewById(R.id.rl_voice).getVisibility());
        // These flags are read from DemoHelper's model rather than from the views, so they must
        // have been stored and not only shown.
        assertFalse(DemoHelper.getInstance().getModel().getSettingMsgNotification());
        assertFalse(DemoHelper.getInstance().getModel().getSettingMsgVibrate());
        // A second instance has to rebuild its rows from the stored flags: shake stays hidden, and
        // sound, which was never tapped, still reads true.
        MessageActivity again = open(MessageActivity.class);
        assertEquals(View.GONE, again.findViewById(R.id.rl_shake).getVisibility());
        assertTrue(DemoHelper.getInstance().getModel().getSettingMsgSound());
    }

    @Test
    public void e25_customerServiceListOpensTheChat() throws Exception {
        signIn("13800000001");
        CustomerServiceActivity service = open(CustomerServiceActivity.class);
        RecyclerView list = service.findViewById(R.id.rv);
        // The list fills asynchronously. Waiting for one adapter item and also one laid-out child
        // matters, because getChildAt(0) would return null before layout.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("客服小风", text(row, R.id.tv_service_name));
        // With one entry in the list, the empty placeholder must stay hidden.
        assertEquals(View.GONE, service.findViewById(R.id.rl_empty).getVisibility());
        tap(row);
        // Robolectric records started activities instead of launching them, and
        // getNextStartedActivity takes the oldest unread one.
        Intent chat = org.robolectric.Shadows.shadowOf(service).getNextStartedActivity();
        assertEquals("com.hyphenate.chatuidemo.ui.ChatActivity", chat.getComponent().getClassName());
        // The tapped row passes its service account id to the chat screen as the userId extra.
        assertEquals("kefu1", chat.getStringExtra("userId"));
    }

    @Test
    public void e26_settingsHubOpensItsScreensAndSignsOut() throws Exception {
        signIn("13800000001");
        SettingActivity hub = open(SettingActivity.class);
        // Each click hands back the intent the hub started; only its target class is compared, not
        // its extras.
        assertEquals(MessageActivity.class.getName(), click(hub, R.id.tv_message_setting).getComponent().getClassName());
        assertEquals(SetPayPwdActivity.class.getName(), click(hub, R.id.tv_pay_pwd_setting).getComponent().getClassName());
        assertEquals(ResetLoginPswActivity.class.getName(), click(hub, R.id.tv_login_pwd_setting).getComponent().getClassName());
        assertEquals(CustomerServiceActivity.class.getName(), click(hub, R.id.tv_customer_service).getComponent().getClassName());
        Intent out = click(hub, R.id.tv_logout);
        assertEquals(LoginActivity.class.getName(), out.getComponent().getClassName());
        // This bit test passes whenever CLEAR_TASK is set, whatever other flags signing out adds.
        assertTrue((out.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Signing out must also empty the cached account.
        assertNull(AccountUtils.getUser());
    }
}
