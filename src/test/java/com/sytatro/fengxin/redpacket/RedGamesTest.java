/*
 * Drives each of the group's game-settings screens under Robolectric, fills in fields, clicks, and
 * then reads what the test server stored. open signs in as 13800000001 before the screen is built.
 * type writes an EditText. game waits for the screen to finish and then reads red_games, keyed
 * first by group 20001 and then by a game type string ("1" thunder, "3" niuniu, "4" very happy,
 * "5" how-money). The refusal test instead checks the toast, that the screen stays open and that
 * red_games was never created.
 */
package com.sytatro.fengxin.redpacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.ui.main.redpacket.HowMoneyCountGameActivity;
import com.sytatro.fengxin.ui.main.redpacket.NiuNiuGameActivity;
import com.sytatro.fengxin.ui.main.redpacket.SetThunderGameActivity;
import com.sytatro.fengxin.ui.main.redpacket.VeryHappyGameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** F5–F8: setting up a group's red-packet games. */
@RunWith(RobolectricTestRunner.class)
public class RedGamesTest {

    /**
     * Signing in comes first, so the session exists before setup() runs the activity's create and
     * resume. The intent carries the numeric group id under group_id and the chat id g20001 under
     * groupId.
     */
    private static <T extends Activity> T open(Class<T> screen) throws Exception {
        Red.signIn("13800000001");
        Intent intent = new Intent().putExtra("group_id", "20001").putExtra("groupId", "g20001");
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * The tests treat the screen finishing as the sign that a save went through. fastjson's
     * getJSONObject gives null for a missing key, so if nothing was stored, the chain ends in a
     * NullPointerException rather than a failed assert.
     */
    private static JSONObject game(Activity a, String type) throws InterruptedException {
        Red.waitFor(a::isFinishing);
        // This is checked again after the wait, so a screen that never finished fails here as a
        // plain assertion.
        assertTrue(a.isFinishing());
        return Red.server.store().data.getJSONObject("red_games").getJSONObject("20001").getJSONObject(type);
    }

    @Test
    public void thunderGame() throws Exception {
        SetThunderGameActivity a = open(SetThunderGameActivity.class);
        type(a, R.id.et_thunder_num, "7");
        type(a, R.id.et_thunder_count, "5");
        Red.click(a.findViewById(R.id.btn_submit));

        // thunder_num comes back as the text "7", while thunder_count is read as the number 5.
        JSONObject game = game(a, "1");
        assertEquals("7", game.getString("thunder_num"));
        assertEquals(5, game.getIntValue("thunder_count"));
    }

    @Test
    public void niuniuGameWithChosenMembersAndAmounts() throws Exception {
        NiuNiuGameActivity a = open(NiuNiuGameActivity.class);
        RecyclerView members = a.findViewById(R.id.member_recycle);
        // The member list fills asynchronously, and the test data gives group 20001 three members.
        Red.waitFor(() -> members.getAdapter().getItemCount() == 3);
        // Row 1 is member 10002, as asserted below. Tapping the row and typing 2 gives that member
        // an amount, and the check icon then selects the member, so the done label counts one.
        Red.click(Red.row(members, 1));
        Red.typeAmount("2");
        Red.click(Red.row(members, 1).findViewById(R.id.iv_checked));
        TextView done = a.findViewById(R.id.tv_right);
        assertEquals("完成(1)", done.getText().toString());
        Red.click(done);

        JSONObject chosen = game(a, "3").getJSONArray("user_list").getJSONObject(0);
        assertEquals("10002", chosen.getString("user_id"));
        // The typed "2" is stored with two decimals.
        assertEquals("2.00", chosen.getString("money"));
    }

    @Test
    public void niuniuAmountStaysWithItsMemberWhenNicknamesAreShared() throws Exception {
        // The screen is built here instead of with open, so that the nickname change lands after
        // sign-in and before the screen loads its members. 10002 is also 李四, so two rows share a
        // nickname.
        Red.signIn("13800000001");
        Red.user("10003").put("nickname", "李四");
        Intent intent = new Intent().putExtra("group_id", "20001").putExtra("groupId", "g20001");
        NiuNiuGameActivity a = Robolectric.buildActivity(NiuNiuGameActivity.class, intent).setup().get();
        RecyclerView members = a.findViewById(R.id.member_recycle);
        Red.waitFor(() -> members.getAdapter().getItemCount() == 3);
        Red.click(Red.row(members, 1));
        Red.typeAmount("2");
        Red.click(Red.row(members, 1).findViewById(R.id.iv_checked));
        // Row 2 (10003) gets 5 but is never checked. The only stored choice must still be 10002
        // with 2.00, so the amount stays with the member rather than the shared nickname.
        Red.click(Red.row(members, 2));
        Red.typeAmount("5");
        Red.click(a.findViewById(R.id.tv_right));

        JSONObject chosen = game(a, "3").getJSONArray("user_list").getJSONObject(0);
        assertEquals("10002", chosen.getString("user_id"));
        assertEquals("2.00", chosen.getString("money"));
    }

    @Test
    public void veryHappyGame() throws Exception {
        VeryHappyGameActivity a = open(VeryHappyGameActivity.class);
        type(a, R.id.et_exclude_num, "4");
        Red.click(a.findViewById(R.id.double_tail));
        Red.click(a.findViewById(R.id.btn_submit));

        JSONObject game = game(a, "4");
        assertEquals("4", game.getString("exclude_num"));
        // Choosing double_tail stores tail_control as 2.
        assertEquals(2, game.getIntValue("tail_control"));
    }

    @Test
    public void veryHappyGameWithoutATailIsRefused() throws Exception {
        VeryHappyGameActivity a = open(VeryHappyGameActivity.class);
        type(a, R.id.et_exclude_num, "4");
        Red.click(a.findViewById(R.id.btn_submit));
        Red.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("请选择尾数", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // red_games is absent altogether, so nothing was saved for any group.
        assertNull(Red.server.store().data.getJSONObject("red_games"));
    }

    @Test
    public void howMoneyGameWithRandomSplit() throws Exception {
        HowMoneyCountGameActivity a = open(HowMoneyCountGameActivity.class);
        type(a, R.id.et_sum_money, "10");
        type(a, R.id.et_redpack_count, "3");
        RecyclerView slots = a.findViewById(R.id.red_money_recycle);
        // The slot rows follow the count field at once, without a wait.
        assertEquals(3, slots.getAdapter().getItemCount());
        // Slot 0 is fixed at 5 before the random split, which must leave it alone and share only
        // the remaining 5.00 between slots 1 and 2.
        Red.click(Red.row(slots, 0));
        Red.typeAmount("5");
        Red.click(a.findViewById(R.id.btn_random_money));
        // The last slot gets its text once the split is done.
        Red.waitFor(() -> !((TextView) Red.row(slots, 2)).getText().toString().isEmpty());

        double sum = 0;
        for (int i = 0; i < 3; i++) {
            sum += Double.parseDouble(((TextView) Red.row(slots, i)).getText().toString());
        }
        assertEquals("5.00", ((TextView) Red.row(slots, 0)).getText().toString());
        // The shares must add up to the total, for example 5.00 + 3.21 + 1.79 = 10.00. The delta
        // absorbs double rounding.
        assertEquals(10.0, sum, 0.001);
        Red.click(a.findViewById(R.id.btn_submit));
        JSONObject game = game(a, "5");
        assertEquals(3, game.getIntValue("count"));
        // money_list holds one comma-separated amount per packet.
        assertEquals(3, game.getString("money_list").split(",").length);
    }
}
