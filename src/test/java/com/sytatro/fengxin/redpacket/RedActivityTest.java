/*
 * Robolectric tests for the one-to-one red-packet screen, paid from the balance. open signs in the
 * first account, builds the activity for a single chat with the other test user and waits for the
 * balance line. The tests cover a paid packet, with its server record, balance and EventBus
 * message. They also check two refusals that must come before the password dialog: an amount above
 * the balance, and a balance that never loaded.
 */
package com.sytatro.fengxin.redpacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.sytatro.fengxin.Backend;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.ui.main.contact.red.RedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** C17: the one-to-one chat's red packet, paid from the balance. */
@RunWith(RobolectricTestRunner.class)
public class RedActivityTest {

    private static RedActivity open() throws Exception {
        Red.signIn("13800000001");
        // chatType 1 with fx10002 as the chat partner; the packet is expected to reach user 10002.
        Intent intent = new Intent().putExtra("toChatUsername", "fx10002").putExtra("chatType", 1);
        RedActivity a = Robolectric.buildActivity(RedActivity.class, intent).setup().get();
        TextView balance = a.findViewById(R.id.tv_yu);
        Red.waitFor(() -> balance.getText().toString().contains("100.00"));
        return a;
    }

    @Test
    public void sendsPacketToTheOtherUser() throws Exception {
        // Registering before the screen opens makes sure the send message is caught.
        Red.Events events = new Red.Events();
        RedActivity a = open();
        assertEquals("余额(剩余¥100.00)", ((TextView) a.findViewById(R.id.tv_yu)).getText().toString());
        ((EditText) a.findViewById(R.id.et_price)).setText("8");
        ((EditText) a.findViewById(R.id.et_context)).setText("生日快乐");
        Red.click(a.findViewById(R.id.btn_1));
        Red.typePayPassword("123456");
        Red.waitFor(a::isFinishing);

        assertTrue(a.isFinishing());
        JSONObject gift = Red.lastGift();
        assertEquals("10002", gift.getString("to_user_id"));
        assertEquals("生日快乐", gift.getString("title"));
        assertEquals("92.00", Red.user("10001").getString("user_balance"));
        // The posted message carries the new packet's gift_id.
        assertEquals(gift.getString("gift_id"), events.got.get(0).getData());
        events.close();
        Backend.assertAskedOverHttps();
    }

    @Test
    public void moreThanTheBalanceIsRefusedBeforeThePassword() throws Exception {
        RedActivity a = open();
        ((EditText) a.findViewById(R.id.et_price)).setText("200");
        Red.click(a.findViewById(R.id.btn_1));

        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        // No dialog means the refusal came before the pay password was asked for; lastGift stays
        // null because no packet was added since sign-in.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(Red.lastGift());
    }

    @Test
    public void balancePayWithoutTheWalletIsRefused() throws Exception {
        Red.signIn("13800000001");
        // Stopping the server makes the wallet request fail, so no balance is known.
        Red.server.stop();
        Intent intent = new Intent().putExtra("toChatUsername", "fx10002").putExtra("chatType", 1);
        RedActivity a = Robolectric.buildActivity(RedActivity.class, intent).setup().get();
        // The first toast marks that failure; after it, even 8 is refused.
        Red.waitFor(() -> ShadowToast.getTextOfLatestToast() != null); // the wallet request has failed
        ((EditText) a.findViewById(R.id.et_price)).setText("8");
        Red.click(a.findViewById(R.id.btn_1));

        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
