/*
 * Drives the group send-packet screen: the amount and count fields, the receiver picker, then the
 * pay password. It then checks the sender's balance and the gift stored on the test server. open
 * starts the screen for chat g20001 as chatType 2, with local group 20001. The tests cover a paid
 * packet limited to chosen receivers, a wrong password that keeps the balance at 100.00, and a
 * sender (13800000003) with no pay password who is sent to SetPayPwdActivity.
 */
package com.sytatro.fengxin.redpacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.ui.main.mine.pay.SetPayPwdActivity;
import com.sytatro.fengxin.ui.main.redpacket.PickRecieveUserActivity;
import com.sytatro.fengxin.ui.main.redpacket.SendRedpackActivity;
import com.sytatro.fengxin.ui.main.redpacket.bean.CanRecieveUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** F1: the group chat's exclusive red packet, paid from the balance with the pay password. */
@RunWith(RobolectricTestRunner.class)
public class SendRedpackActivityTest {

    private SendRedpackActivity open() {
        Intent intent = new Intent().putExtra("toChatUsername", "g20001").putExtra("chatType", 2).putExtra("local_group_id", "20001");
        return Robolectric.buildActivity(SendRedpackActivity.class, intent).setup().get();
    }

    @Test
    public void sendsGroupPacketToChosenReceivers() throws Exception {
        Red.signIn("13800000001");
        // Created before the screen, so it collects the event posted during the send. It is closed
        // at the end.
        Red.Events events = new Red.Events();
        SendRedpackActivity a = open();
        ((EditText) a.findViewById(R.id.et_red_money)).setText("3.");
        ((EditText) a.findViewById(R.id.et_red_count)).setText("2");
        Red.click(a.findViewById(R.id.ll_can_receive_user));
        // Only checks which screen the click asked for. The picker itself is not run.
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(PickRecieveUserActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("g20001", pick.getStringExtra("groupId"));
        ArrayList<CanRecieveUserInfo> chosen = new ArrayList<>(Arrays.asList(
                new CanRecieveUserInfo("10002", "a2", "李四"), new CanRecieveUserInfo("10003", "a3", "王五")));
        // Feeds back the picker's answer as if it had returned, with request code 22 and the two
        // chosen receivers under checkedUsers.
        shadowOf(a).receiveResult(pick, 22, new Intent().putExtra("checkedUsers", chosen));

        Red.click(a.findViewById(R.id.send_red_packet));
        Red.typePayPassword("123456");
        Red.waitFor(a::isFinishing);

        assertTrue(a.isFinishing());
        // The typed "3." is taken as 3.00, so 100.00 − 3.00 leaves 97.00.
        assertEquals("97.00", Red.user("10001").getString("user_balance"));
        assertEquals(Arrays.asList("10002", "10003"), Red.lastGift().getJSONArray("receivers"));
        // No title was typed, so the stored title is the screen's default.
        assertEquals("恭喜发财，大吉大利", Red.lastGift().getString("title"));
        // The event carries code 20 and the new gift's id as its data.
        assertEquals(20, events.got.get(0).getCode());
        assertEquals(Red.lastGift().getString("gift_id"), events.got.get(0).getData());
        events.close();
    }

    @Test
    public void wrongPayPasswordKeepsTheMoney() throws Exception {
        Red.signIn("13800000001");
        SendRedpackActivity a = open();
        ((EditText) a.findViewById(R.id.et_red_money)).setText("5");
        ((EditText) a.findViewById(R.id.et_red_count)).setText("1");
        Red.click(a.findViewById(R.id.send_red_packet));
        Red.typePayPassword("654321");
        Red.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        // The balance is unchanged and no gift exists, so a refused password charges nothing.
        assertEquals("100.00", Red.user("10001").getString("user_balance"));
        assertEquals(null, Red.lastGift());
    }

    @Test
    public void withoutPayPasswordOpensSetPayPassword() throws Exception {
        Red.signIn("13800000003");
        SendRedpackActivity a = open();
        ((EditText) a.findViewById(R.id.et_red_money)).setText("5");
        ((EditText) a.findViewById(R.id.et_red_count)).setText("1");
        Red.click(a.findViewById(R.id.send_red_packet));

        // Asserted without waiting, so the test expects the refusal and the new screen right after
        // the click.
        assertEquals("支付密码未设置", ShadowToast.getTextOfLatestToast());
        assertEquals(SetPayPwdActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
