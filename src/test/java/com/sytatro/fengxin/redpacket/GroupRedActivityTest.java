/*
 * Robolectric tests for the group red-packet screen on its second tab, the even-share packet paid
 * from the balance. Each test signs in through Red, builds the activity with the group extras,
 * switches the pager to that tab and fills amount and count. The first test pays with the pay
 * password and checks the stored balance, the server's new packet and the EventBus message. The
 * second stops the server first, so no balance is loaded and sending is refused.
 */
package com.sytatro.fengxin.redpacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.ui.main.contact.red.GroupRedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** C16: the group chat's red packet, here on the 普通红包 tab: even shares, paid from the balance. */
@RunWith(RobolectricTestRunner.class)
public class GroupRedActivityTest {

    /** The 普通红包 tab of a fresh group red-packet screen. */
    private static View commonTab(GroupRedActivity a) throws Exception {
        // Page 1 is the 普通红包 tab; its fragment is only created after the pager moves there.
        ViewPager pager = a.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        // Red.waitFor gives up after about three seconds without failing, so get(1) would throw if
        // the second fragment never appeared.
        Red.waitFor(() -> a.getSupportFragmentManager().getFragments().size() == 2);
        return a.getSupportFragmentManager().getFragments().get(1).getView();
    }

    @Test
    public void sendsEvenPacketFromCommonTab() throws Exception {
        Red.signIn("13800000001");
        // Events registers before the activity is built, so it catches the message posted when the
        // packet is sent.
        Red.Events events = new Red.Events();
        // The member count is passed as the string "3".
        Intent intent = new Intent().putExtra("toChatUsername", "g20001").putExtra("group_id", "20001").putExtra("MemBerCount", "3");
        GroupRedActivity a = Robolectric.buildActivity(GroupRedActivity.class, intent).setup().get();
        View common = commonTab(a);
        TextView balance = common.findViewById(R.id.tv_yu);
        Red.waitFor(() -> balance.getText().toString().contains("100.00"));
        assertEquals("余额(剩余¥100.00)", balance.getText().toString());

        ((EditText) common.findViewById(R.id.et_price)).setText("6");
        ((EditText) common.findViewById(R.id.et_count)).setText("3");
        Red.click(common.findViewById(R.id.btn_1));
        Red.typePayPassword("123456");
        // Success is marked by the screen finishing, which the test waits for after entering the
        // password.
        Red.waitFor(a::isFinishing);

        assertTrue(a.isFinishing());
        assertEquals("94.00", Red.user("10001").getString("user_balance"));
        JSONArray shares = Red.lastGift().getJSONArray("shares");
        assertEquals(3, shares.size());
        assertEquals("2.00", shares.getJSONObject(2).getString("money"));
        // The posted message carries the new packet's gift_id as its data.
        assertEquals(Red.lastGift().getString("gift_id"), events.got.get(0).getData());
        events.close();
    }

    @Test
    public void balancePayWithoutTheWalletIsRefused() throws Exception {
        Red.signIn("13800000001");
        // With the server stopped, both tabs' wallet requests fail, leaving no known balance.
        Red.server.stop();
        Intent intent = new Intent().putExtra("toChatUsername", "g20001").putExtra("group_id", "20001").putExtra("MemBerCount", "3");
        View common = commonTab(Robolectric.buildActivity(GroupRedActivity.class, intent).setup().get());
        Red.waitFor(() -> ShadowToast.shownToastCount() == 2); // both tabs' wallet requests have failed
        ((EditText) common.findViewById(R.id.et_price)).setText("6");
        ((EditText) common.findViewById(R.id.et_count)).setText("3");
        Red.click(common.findViewById(R.id.btn_1));

        // An unknown balance counts as too little, so the send is refused with the
        // insufficient-balance toast.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
    }
}
