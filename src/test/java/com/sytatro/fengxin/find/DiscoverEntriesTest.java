package com.sytatro.fengxin.find;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dorromex.quanliao.ui.main.find.neargroup.NearGroupActivity;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.ui.main.MainActivity;
import com.sytatro.fengxin.ui.main.login.LoginBean;
import com.sytatro.fengxin.util.AccountUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A9 (as far as it goes here): the circle tab's discover entries start FindOtherActivity with "type" 1-3
 * (headlines / lottery / games). FindOtherActivity's fragments come with the circles issue; its own
 * run is not tested in this branch.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverEntriesTest {

    @Test
    public void circleTabOffersTheDiscoverPages() {
        LoginBean user = new LoginBean();
        user.setToken("t");
        AccountUtils.saveUserCache(user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View bar = main.findViewById(R.id.discover_bar);
        assertEquals(View.GONE, bar.getVisibility());
        main.findViewById(R.id.tab_circle).performClick();
        assertEquals(View.VISIBLE, bar.getVisibility());

        int[] ids = {R.id.find_headline, R.id.find_lottery, R.id.find_game};
        for (int type = 1; type <= 3; type++) {
            main.findViewById(ids[type - 1]).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals("com.sytatro.fengxin.ui.main.find.FindOtherActivity", next.getComponent().getClassName());
            assertEquals(type, next.getIntExtra("type", 0));
        }
        main.findViewById(R.id.find_near_group).performClick();
        assertEquals(NearGroupActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
