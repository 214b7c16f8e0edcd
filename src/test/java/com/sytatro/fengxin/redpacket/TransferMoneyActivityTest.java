package com.sytatro.fengxin.redpacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.ui.main.mine.pay.BalanceActivity;
import com.sytatro.fengxin.ui.main.transferaccounts.TransferMoneyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** F9: a transfer from the one-to-one chat, paid from the balance; Alipay leaves it unpaid. E19: their bills. */
@RunWith(RobolectricTestRunner.class)
public class TransferMoneyActivityTest {

    private static TransferMoneyActivity open() throws Exception {
        Red.signIn("13800000001");
        TransferMoneyActivity a = Robolectric.buildActivity(TransferMoneyActivity.class,
                new Intent().putExtra("user_chat_name", "fx10002").putExtra("chatType", 1)).setup().get();
        TextView name = a.findViewById(R.id.tv_user_nickname);
        Red.waitFor(() -> name.getText().length() > 0);
        return a;
    }

    @Test
    public void transfersFromTheBalance() throws Exception {
        TransferMoneyActivity a = open();
        assertEquals("李四", ((TextView) a.findViewById(R.id.tv_user_nickname)).getText().toString());
        assertEquals("余额：100.00元", ((TextView) a.findViewById(R.id.tv_can_use_money)).getText().toString());
        ((EditText) a.findViewById(R.id.et_money)).setText("12.");
        ((EditText) a.findViewById(R.id.et_trans_instruction)).setText("饭钱");
        Red.click(a.findViewById(R.id.btn_confirm));
        Red.typePayPassword("123456");
        Red.waitFor(a::isFinishing);

        assertTrue(a.isFinishing());
        assertEquals(25, shadowOf(a).getResultCode());
        Intent result = shadowOf(a).getResultIntent();
        assertEquals("12.00", result.getStringExtra("money"));
        assertEquals("fx10002", result.getStringExtra("user_chat_name"));
        JSONObject t = Red.server.store().list("transfers").getJSONObject(0);
        assertEquals(t.getString("transfer_id"), result.getStringExtra("trans_record_id"));
        assertEquals("10002", t.getString("to_user_id"));
        assertEquals("饭钱", t.getString("transfer_notes"));
        assertEquals("88.00", Red.user("10001").getString("user_balance"));
    }

    @Test
    public void redPacketsAndTransfersShowInTheBills() throws Exception {
        Red.signIn("13800000001");
        String gift = ((JSONObject) Red.api("13800000002", "/Api/Gift/outRed", "pay_pwd", "123456",
                "user_emchat_name", "fx10001", "money", "5.00")).getString("info");
        Red.api("13800000001", "/Api/Gift/click_gift", "gift_id", gift);
        String id = (String) Red.api("13800000001", "/Api/Payment/transferAccounts", "pay_pwd", "123456",
                "user_emchat_name", "fx10002", "money", "2.50");
        Red.api("13800000002", "/Api/Payment/receiveTransfer", "transfer_id", id);
        RecyclerView list = Robolectric.buildActivity(BalanceActivity.class).setup().get().findViewById(R.id.balance_recycle);
        Red.waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("-2.50 转账", bill(list, 0));
        assertEquals("+5.00 领取红包", bill(list, 1));
        assertEquals(4, Red.server.store().list("bills").stream()
                .filter(b -> "10002".equals(((JSONObject) b).getString("user_id"))).count());
    }

    private static String bill(RecyclerView list, int i) {
        android.view.View row = list.getLayoutManager().findViewByPosition(i);
        return ((TextView) row.findViewById(R.id.tv_price)).getText() + " " + ((TextView) row.findViewById(R.id.tv_title)).getText();
    }

    @Test
    public void alipayLeavesTheTransferUnpaid() throws Exception {
        TransferMoneyActivity a = open();
        ((EditText) a.findViewById(R.id.et_money)).setText("5");
        Red.click(a.findViewById(R.id.rl_alipay));
        Red.click(a.findViewById(R.id.btn_confirm));
        Red.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertFalse(Red.server.store().list("pay_orders").getJSONObject(0).getBooleanValue("paid"));
        assertTrue(Red.server.store().list("transfers").isEmpty());
        assertEquals("100.00", Red.user("10001").getString("user_balance"));
    }
}
