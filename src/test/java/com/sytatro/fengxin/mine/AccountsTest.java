/*
 * Robolectric tests for withdrawing change, listing, deleting and adding withdrawal accounts,
 * choosing an account, and setting the pay password, each against a fresh server from Me.signIn.
 * The record signIn returns is the server's live user object, so balances and pay passwords are
 * read from it right after the app's requests. The helpers come statically from Me: open builds
 * screens, tap clicks and idles the main looper, click returns the intent a tap started, and
 * waitToast polls for a reply's toast. The pay password is typed through Red.typePayPassword into
 * the dialog that submit opens.
 */
package com.sytatro.fengxin.mine;

import static com.sytatro.fengxin.mine.Me.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sytatro.fengxin.Backend;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.redpacket.Red;
import com.sytatro.fengxin.ui.main.mine.pay.AddAccountActivity;
import com.sytatro.fengxin.ui.main.mine.pay.ChooseAccountActivity;
import com.sytatro.fengxin.ui.main.mine.pay.ExtractAccountActivity;
import com.sytatro.fengxin.ui.main.mine.pay.SetPayPwdActivity;
import com.sytatro.fengxin.ui.main.mine.pay.WithdrawalActivity;
import com.sytatro.fengxin.util.AccountUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** E15–E18, E23: withdrawing, withdrawal accounts, pay password. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The withdrawal screen as the change screen opens it, with its account list loaded. */
    private static WithdrawalActivity withdrawal(String money) throws Exception {
        // Opens the screen with the money extra, here 100.00, and an empty describe.
        WithdrawalActivity w = open(WithdrawalActivity.class, new Intent().putExtra("money", money).putExtra("describe", ""));
        RecyclerView list = w.findViewById(R.id.account_recycle);
        // The account list loads asynchronously. The screen settles either with a row in the list
        // or with tv_pwd shown, which e18 shows is the way to the account chooser.
        waitFor(() -> list.getAdapter().getItemCount() > 0 || w.findViewById(R.id.tv_pwd).getVisibility() == View.VISIBLE);
        return w;
    }

    /** Submits the amount and types the pay password into the dialog that opens. */
    private static void withdraw(WithdrawalActivity w, String amount, String password) {
        type(w, R.id.et_price, amount);
        tap(w, R.id.submit);
        // Submit opens the pay password dialog only when the amount passes the screen's checks;
        // the over-balance case below opens none.
        Red.typePayPassword(password);
    }

    @Test
    public void e15_withdrawsToTheFirstAccount() throws Exception {
        JSONObject user = signIn("13800000001");
        WithdrawalActivity w = withdrawal("100.00");
        withdraw(w, "30", "123456");
        waitToast("提现申请已提交");
        assertTrue(w.isFinishing());
        // Withdrawing 30 of 100.00 must leave 70.00 on the server, a withdrawal against account
        // 301, and a last bill of -30.00.
        assertEquals("70.00", user.getString("user_balance"));
        JSONObject withdrawal = server.store().list("withdrawals").getJSONObject(0);
        assertEquals("301", withdrawal.getString("account_id"));
        JSONArray bills = server.store().list("bills");
        assertEquals("-30.00", bills.getJSONObject(bills.size() - 1).getString("amount"));
        Backend.assertAskedOverHttps();
    }

    @Test
    public void e15_wrongPayPasswordTakesNothing() throws Exception {
        JSONObject user = signIn("13800000001");
        WithdrawalActivity w = withdrawal("100.00");
        // 111111 is not this user's pay password, so nothing is deducted, no withdrawal is stored
        // and the screen stays open.
        withdraw(w, "30", "111111");
        waitToast("支付密码错误");
        assertFalse(w.isFinishing());
        assertEquals("100.00", user.getString("user_balance"));
        assertEquals(0, server.store().list("withdrawals").size());
    }

    @Test
    public void e15_overTheBalanceIsStoppedBeforeThePassword() throws Exception {
        signIn("13800000001");
        WithdrawalActivity w = withdrawal("100.00");
        // Deleting the leading digit of 1. would leave a bare dot; the field is expected to refuse
        // that and still read 1.
        type(w, R.id.et_price, "1.");
        ((EditText) w.findViewById(R.id.et_price)).getText().delete(0, 1);
        assertEquals("1.", text(w, R.id.et_price));
        // 100.01 is one cent over the 100.00 passed in, so the hint must turn into the over-limit
        // text in light blue.
        type(w, R.id.et_price, "100.01");
        assertEquals("大于可提现金额", text(w, R.id.tv_yue));
        assertEquals(w.getResources().getColor(R.color.color_light_blue), ((android.widget.TextView) w.findViewById(R.id.tv_yue)).getCurrentTextColor());
        // Submitting then repeats that text as a toast and opens no dialog, so no password is
        // asked for.
        tap(w, R.id.submit);
        assertEquals("大于可提现金额", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void e16_deletesAnAccountAfterConfirming() throws Exception {
        signIn("13800000001");
        ExtractAccountActivity accounts = open(ExtractAccountActivity.class);
        RecyclerView list = accounts.findViewById(R.id.account_recycle);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("账号:zhangsan@example.com", text(row, R.id.tv_drawout_account));
        assertEquals(AddAccountActivity.class.getName(), click(accounts, R.id.tv_right).getComponent().getClassName());
        // A swipe across the row's middle, from near the right edge to x=10, sent as down, move
        // and up 50 ms apart, opens the row's delete button.
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, list.getWidth() - 10, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, list.getWidth() / 2f, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 10, y, 0));
        assertEquals(View.VISIBLE, row.findViewById(R.id.delete_account).getVisibility());
        tap(row, R.id.delete_account);
        // Deletion asks first; the positive button sends it, and the wait ends once the row's view
        // is gone.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> list.findViewById(R.id.tv_drawout_account) == null);
        assertEquals(0, server.store().list("accounts").size());
        assertEquals(null, list.findViewById(R.id.tv_drawout_account));
    }

    @Test
    public void e17_addsABankCardWithTheSmsCode() throws Exception {
        signIn("13800000001");
        AddAccountActivity add = open(AddAccountActivity.class);
        tap(add, R.id.tv_getCode);
        waitFor(() -> server.lastSmsCode("13800000001") != null);
        ((android.widget.RadioButton) add.findViewById(R.id.pay_type_rb2)).setChecked(true);
        type(add, R.id.ed_account_num, "6222000011112222");
        type(add, R.id.ed_user_name, "张三");
        type(add, R.id.edt_code, server.lastSmsCode("13800000001"));
        tap(add, R.id.submit_tv);
        waitToast("添加成功");
        assertTrue(add.isFinishing());
        // Index 1, because the user's seed account already sits at index 0.
        JSONObject a = server.store().list("accounts").getJSONObject(1);
        assertEquals("2", a.getString("account_type"));
        assertEquals("6222000011112222", a.getString("account"));
        assertEquals("10001", a.getString("user_id"));
    }

    @Test
    public void e17_wrongSmsCodeAddsNothing() throws Exception {
        signIn("13800000001");
        AddAccountActivity add = open(AddAccountActivity.class);
        tap(add, R.id.tv_getCode);
        waitFor(() -> server.lastSmsCode("13800000001") != null);
        type(add, R.id.alipay_account_et, "a@example.com");
        type(add, R.id.alipay_name_et, "张三");
        // Picks a code sure to differ from the one sent: 111111 if the server sent 000000,
        // otherwise 000000.
        type(add, R.id.edt_code, server.lastSmsCode("13800000001").equals("000000") ? "111111" : "000000");
        tap(add, R.id.submit_tv);
        waitToast("验证码错误");
        assertFalse(add.isFinishing());
        assertEquals(1, server.store().list("accounts").size());
    }

    @Test
    public void e18_withdrawalPicksAnAccountAndUsesIt() throws Exception {
        // 13800000003 signs in as user 10003, the owner given to the account added below.
        JSONObject user = signIn("13800000003");
        WithdrawalActivity w = withdrawal("100.00");
        Intent choose = click(w, R.id.tv_pwd);
        assertEquals(ChooseAccountActivity.class.getName(), choose.getComponent().getClassName());
        // The account is put in the store after the withdrawal screen has loaded, so only the
        // chooser's own fetch sees it.
        JSONObject account = new JSONObject();
        account.put("id", "901");
        account.put("user_id", "10003");
        account.put("account_type", "2");
        account.put("account", "6222000033334444");
        account.put("name", "王五");
        server.store().list("accounts").add(account);
        ChooseAccountActivity chooser = open(ChooseAccountActivity.class, choose);
        RecyclerView list = chooser.findViewById(R.id.account_recycle);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        tap(list.getLayoutManager().findViewByPosition(0));
        assertTrue(chooser.isFinishing());
        // Picking a row finishes the chooser with result code 100, and that code is passed back
        // together with the intent it set.
        assertEquals(100, shadowOf(chooser).getResultCode());
        shadowOf(w).receiveResult(choose, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // A condition that is already true skips the loop, and Me.waitFor idles the looper once
        // more after it, which runs what receiveResult posted.
        waitFor(() -> true);
        assertEquals(View.GONE, w.findViewById(R.id.tv_pwd).getVisibility());
        RecyclerView accounts = w.findViewById(R.id.account_recycle);
        assertEquals("6222000033334444", text(accounts.getLayoutManager().findViewByPosition(0), R.id.tv_account_num));
        // 王五 has no pay password yet: submitting leads to setting one
        type(w, R.id.et_price, "10");
        // With no pay password set, submitting 10 opens SetPayPwdActivity instead of a password
        // dialog and leaves the balance untouched.
        assertEquals(SetPayPwdActivity.class.getName(), click(w, R.id.submit).getComponent().getClassName());
        assertEquals("100.00", user.getString("user_balance"));
    }

    @Test
    public void e23_setsPayPasswordWithTheSmsCode() throws Exception {
        JSONObject user = signIn("13800000003");
        SetPayPwdActivity set = open(SetPayPwdActivity.class);
        tap(set, R.id.tv_getCode);
        waitToast("验证码已发送");
        type(set, R.id.new_pay_psw_et, "654321");
        type(set, R.id.edt_code, server.lastSmsCode("13800000003"));
        tap(set, R.id.submit_tv);
        waitToast("支付密码设置成功");
        assertTrue(set.isFinishing());
        // The server keeps the password itself, while the cached user holds only 1; the failure
        // case below leaves it at 0.
        assertEquals("654321", user.getString("pay_pwd"));
        assertEquals("1", AccountUtils.getUser().getPay_pwd());
        Backend.assertAskedOverHttps();
    }

    @Test
    public void e23_wrongSmsCodeSetsNothing() throws Exception {
        JSONObject user = signIn("13800000003");
        SetPayPwdActivity set = open(SetPayPwdActivity.class);
        tap(set, R.id.tv_getCode);
        waitToast("验证码已发送");
        type(set, R.id.new_pay_psw_et, "654321");
        // The same trick as in e17 guarantees a wrong code.
        type(set, R.id.edt_code, server.lastSmsCode("13800000003").equals("000000") ? "111111" : "000000");
        tap(set, R.id.submit_tv);
        waitToast("验证码错误");
        assertFalse(set.isFinishing());
        // The server field stays empty and the cached flag stays 0.
        assertEquals("", user.getString("pay_pwd"));
        assertEquals("0", AccountUtils.getUser().getPay_pwd());
    }
}
