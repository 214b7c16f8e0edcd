/*
 * Signs in, opens the main screen and checks that the discover bar is hidden until the circle tab
 * is selected. Each of the three entries is then tapped in turn, and the started intent is checked
 * for FindOtherActivity with type 1, 2 or 3. The lottery intent is kept to build that page, check
 * its title and first ticket, and recreate it to count its LotteryTicketFragment instances.
 * Finally the nearby-group entry must start NearGroupActivity.
 */
package com.sytatro.fengxin.find;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorromex.quanliao.ui.main.find.neargroup.NearGroupActivity;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.ui.main.MainActivity;
import com.sytatro.fengxin.ui.main.circle.LotteryTicketFragment;
import com.sytatro.fengxin.ui.main.find.FindOtherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A9: the circle tab's discover entries start FindOtherActivity with "type" 1-3 (headlines / lottery /
 * games), which shows that page under its title.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverEntriesTest {

    @Test
    public void circleTabOffersTheDiscoverPages() throws Exception {
        FindTestSupport.signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View bar = main.findViewById(R.id.discover_bar);
        assertEquals(View.GONE, bar.getVisibility());
        main.findViewById(R.id.tab_circle).performClick();
        assertEquals(View.VISIBLE, bar.getVisibility());

        // ids[type - 1] maps type 1 to the headline entry, 2 to lottery and 3 to games.
        int[] ids = {R.id.find_headline, R.id.find_lottery, R.id.find_game};
        Intent lottery = null;
        for (int type = 1; type <= 3; type++) {
            main.findViewById(ids[type - 1]).performClick();
            // Idling the main looper runs any work the click posted before the started intent is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(FindOtherActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(type, next.getIntExtra("type", 0));
            // Keeps the type-2 intent; on the other iterations the earlier value is carried
            // through unchanged.
            lottery = type == 2 ? next : lottery;
        }
        FindOtherActivity page = Robolectric.buildActivity(FindOtherActivity.class, lottery).setup().get();
        assertEquals("彩票", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView tickets = page.findViewById(R.id.ticket_recycle);
        // The adapter may be set after setup, so the wait checks both that it exists and that it
        // has items.
        FindTestSupport.waitFor(() -> tickets.getAdapter() != null && tickets.getAdapter().getItemCount() > 0);
        assertEquals("双色球", ((TextView) FindTestSupport.row(tickets, 0).itemView.findViewById(R.id.tv_name)).getText().toString());
        // After recreate, a count of exactly 1 shows the restored fragment is not joined by a
        // second one.
        page = Robolectric.buildActivity(FindOtherActivity.class, lottery).setup().recreate().get();
        assertEquals(1, page.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof LotteryTicketFragment).count());
        main.findViewById(R.id.find_near_group).performClick();
        assertEquals(NearGroupActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
