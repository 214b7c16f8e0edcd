/*
 * Robolectric tests for the pay hub and wallet screens: change, recharge, bills, red-packet
 * records and Alipay binding. Each test signs in one of two test accounts, opens a screen and
 * waits for its server-loaded text. It then checks the shown values, the intents its rows start,
 * and the records the test server keeps. Only the second account has an Alipay name, so the wallet
 * and unbinding tests use it. Two private helpers shorten intent and row lookups; nothing else is
 * shared between tests.
 */
package com.sytatro.fengxin.mine;

import static com.sytatro.fengxin.mine.Me.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.ui.main.mine.pay.BalanceActivity;
import com.sytatro.fengxin.ui.main.mine.pay.BindAlipayActivity;
import com.sytatro.fengxin.ui.main.mine.pay.ExtractAccountActivity;
import com.sytatro.fengxin.ui.main.mine.pay.NewPayActivity;
import com.sytatro.fengxin.ui.main.mine.pay.RechargeActivity;
import com.sytatro.fengxin.ui.main.mine.pay.RedRecordActivity;
import com.sytatro.fengxin.ui.main.mine.pay.WalletActivity;
import com.sytatro.fengxin.ui.main.mine.pay.WithdrawalActivity;
import com.sytatro.fengxin.ui.main.mine.pay.money.MoneyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** E11–E14, E19–E22: pay hub, wallet, change, recharge, bills, red-packet records, Alipay binding. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * Reads the explicit target of a started intent; an intent without a component would throw
     * here.
     */
    private static String className(Intent i) {
        return i.getComponent().getClassName();
    }

    /**
     * findViewByPosition returns null for a position that is not laid out, so callers must wait
     * until the wanted row is on screen.
     */
    private static View row(RecyclerView list, int i) {
        return list.getLayoutManager().findViewByPosition(i);
    }

    @Test
    public void e11_payHubShowsBalanceAndOpensWallet() throws Exception {
        signIn("13800000001");
        NewPayActivity hub = open(NewPayActivity.class);
        // The balance arrives from the server after the screen opens, so the test waits for any
        // text before comparing the exact "¥ 100.00" form.
        waitFor(() -> text(hub, R.id.tv_pay_balance).length() > 0);
        assertEquals("¥ 100.00", text(hub, R.id.tv_pay_balance));
        assertEquals(WalletActivity.class.getName(), className(click(hub, R.id.tv_wallet)));
    }

    @Test
    public void e12_walletShowsBalanceAlipayNameAndRows() throws Exception {
        // The second account is the one with a stored Alipay name, which the wallet shows and
        // passes on to the bind screen.
        signIn("13800000002");
        WalletActivity wallet = open(WalletActivity.class);
        waitFor(() -> text(wallet, R.id.tv_wallet_balance).length() > 0);
        assertEquals("¥ 100.00", text(wallet, R.id.tv_wallet_balance));
        assertEquals("李四", text(wallet, R.id.tv_alipay_name));
        assertEquals(MoneyActivity.class.getName(), className(click(wallet, R.id.layout_money)));
        assertEquals(ExtractAccountActivity.class.getName(), className(click(wallet, R.id.txt_bankcard)));
        assertEquals(BalanceActivity.class.getName(), className(click(wallet, R.id.txt_zhangdan)));
        assertEquals(RedRecordActivity.class.getName(), className(click(wallet, R.id.tv_red_record)));
        Intent bind = click(wallet, R.id.ll_bind_alipay);
        assertEquals(BindAlipayActivity.class.getName(), className(bind));
        // The bound name travels as the alipay_user_name extra; e22 opens the bind screen with the
        // same extra.
        assertEquals("李四", bind.getStringExtra("alipay_user_name"));
    }

    @Test
    public void e13_changeShowsBalanceAndOpensRechargeAndWithdraw() throws Exception {
        signIn("13800000001");
        MoneyActivity money = open(MoneyActivity.class);
        waitFor(() -> text(money, R.id.tv_money).length() > 0);
        assertEquals("¥ 100.00", text(money, R.id.tv_money));
        assertEquals(RechargeActivity.class.getName(), className(click(money, R.id.tv_chongzhi)));
        Intent withdraw = click(money, R.id.tv_tixian);
        assertEquals(WithdrawalActivity.class.getName(), className(withdraw));
        // Withdrawal receives the bare two-decimal balance, without the currency sign, plus the
        // description text to show.
        assertEquals("100.00", withdraw.getStringExtra("money"));
        assertEquals("提现申请将在1-3个工作日内到账", withdraw.getStringExtra("describe"));
    }

    @Test
    public void e14_rechargeMakesAnOrderThatAlipayLeavesUnpaid() throws Exception {
        JSONObject user = signIn("13800000001");
        RechargeActivity recharge = open(RechargeActivity.class);
        waitFor(() -> text(recharge, R.id.tv_recharge_describe).length() > 0);
        assertEquals("充值金额即时到账", text(recharge, R.id.tv_recharge_describe));
        ((EditText) recharge.findViewById(R.id.et_recharge_money)).setText(".");
        tap(recharge, R.id.tv_alipay_recharge);
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        ((EditText) recharge.findViewById(R.id.et_recharge_money)).setText("20");
        tap(recharge, R.id.tv_alipay_recharge);
        // The Alipay step fails in this environment, so the order exists but stays unpaid and the
        // balance is untouched.
        waitToast("支付失败");
        // Orders are read by index: the Alipay order at 0, then the WeChat one at 1.
        JSONObject order = server.store().list("pay_orders").getJSONObject(0);
        assertEquals("20.00", order.getString("amount"));
        assertEquals(false, order.getBoolean("paid"));
        // user is the account record signIn returned, so this reads the stored balance, not the
        // screen.
        assertEquals("100.00", user.getString("user_balance"));
        // WeChat: the order is made, and the pay request finds no WeChat app
        int toasts = ShadowToast.shownToastCount();
        tap(recharge, R.id.tv_wx_recharge);
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals("wxpay", server.store().list("pay_orders").getJSONObject(1).getString("way"));
    }

    @Test
    public void e19_billListShowsNewestFirst() throws Exception {
        signIn("13800000001");
        BalanceActivity bills = open(BalanceActivity.class);
        RecyclerView list = bills.findViewById(R.id.balance_recycle);
        // Three bills are expected; the rows are checked newest first, so row 0 is the red packet
        // sent and row 2 the oldest credit.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("-8.80", text(row(list, 0), R.id.tv_price));
        assertEquals("发红包", text(row(list, 0), R.id.tv_title));
        assertEquals("+50.00", text(row(list, 2), R.id.tv_price));
        // Times are shown to the minute, year first.
        assertEquals("2026-11-02 10:00", text(row(list, 2), R.id.tv_time));
    }

    @Test
    public void e20_redRecordsReceivedAndSent() throws Exception {
        signIn("13800000001");
        RedRecordActivity records = open(RedRecordActivity.class);
        // Fragment 0 is the received tab and 1 the sent tab; the test waits until both exist and
        // the sent tab's count is filled, which covers both loads.
        waitFor(() -> records.getSupportFragmentManager().getFragments().size() == 2
                && text(records.getSupportFragmentManager().getFragments().get(1).getView(), R.id.tv_red_count).length() > 0);
        View received = records.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("张三 共收到", text(received, R.id.tv_user_name));
        assertEquals("6.60", text(received, R.id.tv_sum_money));
        assertEquals("收到红包1个", text(received, R.id.tv_red_count));
        // The record list sits inside the received fragment's view; its first row names the sender
        // and the amount with a 元 suffix.
        View first = row(received.findViewById(R.id.red_record_recycle), 0);
        assertEquals("李四", text(first, R.id.tv_red_title));
        assertEquals("6.60元", text(first, R.id.tv_red_money));
        View sent = records.getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals("发出红包1个", text(sent, R.id.tv_red_count));
        assertEquals("8.80", text(sent, R.id.tv_sum_money));
    }

    @Test
    public void e20_monthFilterReloadsBothLists() throws Exception {
        signIn("13800000001");
        RedRecordActivity records = open(RedRecordActivity.class);
        View received = records.getSupportFragmentManager().getFragments().get(0).getView();
        waitFor(() -> text(received, R.id.tv_red_count).length() > 0);
        // The right-hand title opens a month picker dialog.
        tap(records, R.id.tv_right);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's custom view wraps one group whose first wheel is the year and second the
        // month.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
        ((NumberPicker) wheels.getChildAt(0)).setValue(2026);
        ((NumberPicker) wheels.getChildAt(1)).setValue(10);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming shows the chosen year and month in the title.
        assertEquals("2026-10", text(records, R.id.tv_right));
        // The chosen month has no records, so both tabs must reload to zero counts and a 0.00 sum.
        waitFor(() -> "收到红包0个".equals(text(received, R.id.tv_red_count)));
        assertEquals("0.00", text(received, R.id.tv_sum_money));
        View sent = records.getSupportFragmentManager().getFragments().get(1).getView();
        waitFor(() -> "发出红包0个".equals(text(sent, R.id.tv_red_count)));
    }

    @Test
    public void e21_bindAlipayIsRefusedByAlipay() throws Exception {
        JSONObject user = signIn("13800000001");
        BindAlipayActivity bind = open(BindAlipayActivity.class);
        // Without a bound account the bind button is visible.
        assertEquals(View.VISIBLE, bind.findViewById(R.id.btn_bind_alipay).getVisibility());
        tap(bind, R.id.btn_bind_alipay);
        waitToast("授权失败");
        // A refused authorisation stores no Alipay name and keeps the screen open for another try.
        assertFalse(user.containsKey("alipay_name"));
        assertFalse(bind.isFinishing());
        com.sytatro.fengxin.Backend.assertAskedOverHttps();
    }

    @Test
    public void e22_unbindAlipayAfterConfirming() throws Exception {
        JSONObject user = signIn("13800000002");
        // The extra stands in for the wallet's bind-row tap, which puts the bound name in the
        // intent.
        BindAlipayActivity bind = open(BindAlipayActivity.class, new Intent().putExtra("alipay_user_name", "李四"));
        assertEquals("李四", text(bind, R.id.tv_bind_msg));
        tap(bind, R.id.btn_unbind_alipay);
        // Unbinding only runs after the confirmation dialog's positive button is tapped.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitToast("解绑成功");
        // A successful unbind closes the screen and removes the stored name.
        assertTrue(bind.isFinishing());
        assertFalse(user.containsKey("alipay_name"));
    }
}
