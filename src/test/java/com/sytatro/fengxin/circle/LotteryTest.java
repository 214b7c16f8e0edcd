/*
 * Tests the 彩票 page of the circle tab: its lottery list, opening an entry's link through
 * ACTION_VIEW, and loading a second page on pull-up. The lottery helper finds the
 * LotteryTicketFragment among the circle fragment's child fragments and returns null until it
 * exists, which the waits poll on. The second test seeds nine more type 4 entries into
 * circle_classes so that the list runs past one page.
 */
package com.sytatro.fengxin.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.ui.main.MainActivity;
import com.sytatro.fengxin.ui.main.circle.CircleCircleFragment;
import com.sytatro.fengxin.ui.main.circle.LotteryTicketFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;

/** D4: the 彩票 page lists the lotteries and opens one's link; pulling up loads the next page. */
@RunWith(RobolectricTestRunner.class)
public class LotteryTest {

    @Test
    public void lotteryList() throws Exception {
        D.login("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_circle).performClick();
        // Waits only for the fragment; its rows are polled for after the 彩票 button is tapped.
        D.waitFor(() -> lottery(main) != null);
        main.findViewById(R.id.btn_cai_piao).performClick();
        View page = lottery(main).getView();
        D.waitFor(() -> D.withText(page, "大乐透") != null);
        assertTrue(D.texts(page).containsAll(java.util.Arrays.asList("双色球", "福彩3D")));
        ((View) D.withText(page, "大乐透").getParent()).performClick();
        // The tap on the row that holds the 大乐透 label opens its url outside the app with
        // ACTION_VIEW.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://lottery.example/dlt", open.getDataString());
    }

    /** The page's load-more was never registered: a second page never came. */
    @Test
    public void pullUpLoadsNextPage() throws Exception {
        ApiServer server = D.login("13800000001");
        for (int i = 1; i <= 9; i++) {
            JSONObject c = new JSONObject();
            c.put("id", "41" + i);
            // Type 4 rows of circle_classes show on this page; their ids run from 411 to 419.
            c.put("type", "4");
            c.put("name", "即开票" + i);
            c.put("img_file", "");
            c.put("url", "http://lottery.example/k" + i);
            server.store().list("circle_classes").add(c);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_circle).performClick();
        // 即开票7 is awaited because it is a row that lands on the first page.
        D.waitFor(() -> lottery(main) != null && D.withText(lottery(main).getView(), "即开票7") != null);
        View page = lottery(main).getView();
        RecyclerView list = page.findViewById(R.id.ticket_recycle);
        // Ten rows on the first page out of the twelve stored entries, so two are left for the
        // next page.
        assertEquals(10, list.getAdapter().getItemCount());
        // Lays the page out 400 px high so the list is shorter than its content, and the scroll
        // reaches the end as a pull-up does.
        D.scrollToEnd(page, list);
        D.waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals(12, list.getAdapter().getItemCount());
    }

    static LotteryTicketFragment lottery(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CircleCircleFragment) {
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    if (page instanceof LotteryTicketFragment) {
                        return (LotteryTicketFragment) page;
                    }
                }
            }
        }
        // Returns null until the circle fragment and its lottery child both exist.
        return null;
    }
}
