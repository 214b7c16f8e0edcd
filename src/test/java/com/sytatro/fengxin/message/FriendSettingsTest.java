/*
 * Tests the settings screen for friend 10002, reached from that friend's profile while signed in
 * as 13800000001: moments visibility, blacklist, deletion and complaints. Each result is checked
 * in the server store. settings() signs in, waits for the profile to load and taps its more
 * button. It then builds the settings screen from the intent the profile started, keeping that
 * intent and the profile in fields. toast waits for an exact text before a test reads server
 * state.
 */
package com.sytatro.fengxin.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.easeui.widget.EaseSwitchButton;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.ui.main.message.SetUserInfoActivity;
import com.sytatro.fengxin.ui.main.message.UserInfoActivity;
import com.sytatro.fengxin.ui.main.message.complain.ComplaintActivity;

import apiserver.MessageRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** B13–B16: a friend's settings (moments visibility, blacklist, delete) and complaints, opened from the profile. */
@RunWith(RobolectricTestRunner.class)
public class FriendSettingsTest {
    /**
     * Set by settings() so the deletion test can deliver a result back to the same profile.
     */
    private UserInfoActivity profile;
    /**
     * The original request, reused when returning the result so receiveResult matches what the
     * profile started.
     */
    private Intent request;

    private SetUserInfoActivity settings() throws Exception {
        W5.signIn("13800000001");
        profile = Robolectric.buildActivity(UserInfoActivity.class, new Intent().putExtra("userId", "10002")).setup().get();
        // The QR text field filling in is taken as the sign that the profile has loaded before the
        // more button is tapped.
        W5.waitFor(() -> ((TextView) profile.findViewById(R.id.tv_user_qrcode)).length() > 0);
        W5.click(profile.findViewById(R.id.btn_set_more));
        request = shadowOf(profile).getNextStartedActivity();
        return Robolectric.buildActivity(SetUserInfoActivity.class, request).setup().get();
    }

    /**
     * The assertion after waiting reports the expected and actual toast texts if they differ.
     */
    private static void toast(String text) throws InterruptedException {
        W5.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hidingMyMomentsFromTheFriendTogglesOnTheServer() throws Exception {
        SetUserInfoActivity s = settings();
        EaseSwitchButton notHeSee = s.findViewById(R.id.switch_not_he_see);
        W5.click(notHeSee);
        toast("设置成功");
        assertTrue(notHeSee.isSwitchOpen());
        // The record is read in the 10001-to-10002 direction, where the switch set no_let_see to 1
        // and left no_see at 0.
        JSONObject mine = MessageRoutes.friend(W5.server.store(), "10001", "10002");
        assertEquals(1, mine.getIntValue("no_let_see"));
        assertEquals(0, mine.getIntValue("no_see"));
    }

    @Test
    public void blacklistSwitchAddsAndRemoves() throws Exception {
        SetUserInfoActivity s = settings();
        EaseSwitchButton black = s.findViewById(R.id.switch_jion_black_list);
        W5.click(black);
        toast("已加入黑名单");
        assertTrue(black.isSwitchOpen());
        // After the first tap, one record has 10001 blocking 10002. After the second, the whole
        // list must be empty, so it must start empty too.
        assertNotNull(MessageRoutes.find(W5.server.store().list("blacklist"), "user_id", "10001", "black_user_id", "10002"));
        W5.click(black);
        toast("已移出黑名单");
        assertTrue(!black.isSwitchOpen());
        assertTrue(W5.server.store().list("blacklist").isEmpty());
    }

    @Test
    public void deletingTheFriendClosesSettingsAndProfile() throws Exception {
        SetUserInfoActivity s = settings();
        W5.click(s.findViewById(R.id.btn_delete_friend));
        // Confirms through the positive button of the latest dialog, which the delete tap opened.
        W5.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        W5.waitFor(s::isFinishing);
        // Settings finishes with result code 11, and the friendship is gone from the store in both
        // directions.
        assertEquals(11, shadowOf(s).getResultCode());
        assertNull(MessageRoutes.friend(W5.server.store(), "10001", "10002"));
        assertNull(MessageRoutes.friend(W5.server.store(), "10002", "10001"));
        // Delivering code 11 to the profile under the original request must finish the profile as
        // well.
        shadowOf(profile).receiveResult(request, 11, null);
        assertTrue(profile.isFinishing());
    }

    @Test
    public void visibilityOfANoLongerFriendIsRefused() throws Exception {
        SetUserInfoActivity s = settings();
        // Every friend record is removed after the screen has loaded, so only the server's answer
        // can produce the refusal toast.
        W5.server.store().list("friends").clear();
        W5.click(s.findViewById(R.id.switch_not_see_him));
        toast("对方不是你的好友");
    }

    @Test
    public void complaintIsSentFromTheSettings() throws Exception {
        SetUserInfoActivity s = settings();
        W5.click(s.findViewById(R.id.ll_tousu));
        // The complaint screen is built from the intent settings started, which is what carries
        // 10002 into the saved record.
        Intent next = shadowOf(s).getNextStartedActivity();
        assertEquals(ComplaintActivity.class.getName(), next.getComponent().getClassName());
        ComplaintActivity c = Robolectric.buildActivity(ComplaintActivity.class, next).setup().get();
        ((EditText) c.findViewById(R.id.et_content)).setText("发广告");
        W5.click(c.findViewById(R.id.tv_submit));
        W5.waitFor(c::isFinishing);
        assertEquals("投诉已提交", ShadowToast.getTextOfLatestToast());
        // Reads index 0, which is this complaint only when the store held no complaints before the
        // test.
        JSONObject saved = W5.server.store().list("complaints").getJSONObject(0);
        assertEquals("10002", saved.getString("report_user_id"));
        assertEquals("发广告", saved.getString("content"));
    }
}
