/*
 * Creates packets through the test server's API as three different signed-in users, then opens the
 * packet detail screen with redId and the group chat id and checks what it shows.
 * packetOpenedByTwo leaves every packet with two shares taken. showsWhoGotHowMuch views the packet
 * as the first opener. senderSeesEveryShare views it as the sender, follows see_price to the full
 * share list and pages through it, including one page load made while the session token is unknown
 * to the server.
 */
package com.sytatro.fengxin.redpacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.ui.main.redpacket.RedPaketDetailActivity;
import com.sytatro.fengxin.ui.main.redpacket.SeePackPriceActivity;
import com.sytatro.fengxin.util.AccountUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/** F3 and F4: who got how much of a red packet, and every share for its sender. */
@RunWith(RobolectricTestRunner.class)
public class RedPaketDetailActivityTest {

    /** 张三 sends a packet of `count` shares in the group, 李四 and 王五 open one each; answers its id. */
    private static String packetOpenedByTwo(String money, String count) throws Exception {
        // Red.api takes the acting user's phone, a path and alternating key/value pairs. The
        // answer is cast to JSONObject, and its id_3 is the gift id that click_gift takes.
        String id = ((JSONObject) Red.api("13800000001", "/Api/Gift/giveGift", "pay_pwd", "123456", "type", "1",
                "group_id", "20001", "money", money, "quantity", count, "title", "大吉大利")).getString("id_3");
        Red.api("13800000002", "/Api/Gift/click_gift", "gift_id", id);
        Red.api("13800000003", "/Api/Gift/click_gift", "gift_id", id);
        return id;
    }

    private static RedPaketDetailActivity open(String id) throws InterruptedException {
        RedPaketDetailActivity a = Robolectric.buildActivity(RedPaketDetailActivity.class,
                new Intent().putExtra("redId", id).putExtra("group_chat_id", "g20001")).setup().get();
        TextView result = a.findViewById(R.id.tv_receive_result);
        // Waits for both the result line and a visible see_price, which the sender test needs
        // before it clicks. showsWhoGotHowMuch builds its screen itself, because for a receiver
        // see_price stays INVISIBLE and this condition would never be met.
        Red.waitFor(() -> result.getText().length() > 0 && a.findViewById(R.id.see_price).getVisibility() == View.VISIBLE);
        return a;
    }

    @Test
    public void showsWhoGotHowMuch() throws Exception {
        // Signs in as 13800000002, the first to open, so share 0 is this viewer's.
        Red.signIn("13800000002");
        String id = packetOpenedByTwo("3.00", "3");
        RedPaketDetailActivity a = Robolectric.buildActivity(RedPaketDetailActivity.class,
                new Intent().putExtra("redId", id).putExtra("group_chat_id", "g20001")).setup().get();
        TextView result = a.findViewById(R.id.tv_receive_result);
        Red.waitFor(() -> result.getText().length() > 0);

        assertEquals("张三的红包", ((TextView) a.findViewById(R.id.tv_user_nickname)).getText().toString());
        assertEquals("大吉大利", ((TextView) a.findViewById(R.id.tv_red_title)).getText().toString());
        JSONArray shares = Red.lastGift().getJSONArray("shares");
        // The two taken shares are added with BigDecimal so the sum keeps exact cents, for example
        // "1.23" + "0.57" gives "1.80".
        String taken = new BigDecimal(shares.getJSONObject(0).getString("money")).add(new BigDecimal(shares.getJSONObject(1).getString("money"))).toPlainString();
        // startsWith is used because the line may continue after the two trailing spaces. The
        // spacing inside it must match exactly.
        assertTrue(result.getText().toString().startsWith("已领取2/3个    共" + taken + "/3.00元  "));
        String mine = shares.getJSONObject(0).getString("money");
        assertEquals(mine, ((TextView) a.findViewById(R.id.tv_red_money)).getText().toString());
        // There is one row per opener, not one per share.
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.red_receive_recycle)).getAdapter().getItemCount());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.see_price).getVisibility());
    }

    @Test
    public void senderSeesEveryShare() throws Exception {
        Red.signIn("13800000001");
        String id = packetOpenedByTwo("12.00", "12");
        RedPaketDetailActivity detail = open(id);
        Red.click(detail.findViewById(R.id.see_price));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(SeePackPriceActivity.class.getName(), next.getComponent().getClassName());

        SeePackPriceActivity a = Robolectric.buildActivity(SeePackPriceActivity.class, next).setup().get();
        RecyclerView rows = a.findViewById(R.id.price_recycle);
        // The first page shows 10 of the 12 shares, whether opened or not.
        Red.waitFor(() -> rows.getAdapter().getItemCount() == 10);
        assertEquals(10, rows.getAdapter().getItemCount());
        String token = AccountUtils.getUserToken();
        // Removing the token from the store's map makes the server treat the next request as
        // signed out. The token is put back before the retry.
        String sender = Red.server.store().tokens.remove(token);
        a.onLoadmore(null);
        Red.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        Red.server.store().tokens.put(token, sender);
        a.onLoadmore(null);
        Red.waitFor(() -> rows.getAdapter().getItemCount() == 12);
        // Exactly 12 shows that the refused load neither added rows nor skipped past the second
        // page.
        assertEquals(12, rows.getAdapter().getItemCount());
    }
}
