/*
 * Checks the 游戏 section page inside the circle tab: its class list, its item grid, switching the
 * checked class, and opening an item through an ACTION_VIEW intent. It also checks a collect that
 * is answered after the activity has been torn down. The static game helper finds that page
 * through the activity's fragments and then the circle fragment's child fragments, and
 * CircleInterestTest reuses it.
 */
package com.sytatro.fengxin.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.ui.main.MainActivity;
import com.sytatro.fengxin.ui.main.circle.CircleCircleFragment;
import com.sytatro.fengxin.ui.main.circle.CommonQuanFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** D1: the circle tab shows the 游戏 section: its classes, the items of the checked class, and opens an item's link. */
@RunWith(RobolectricTestRunner.class)
public class CircleSectionTest {

    @Test
    public void browseSection() throws Exception {
        D.login("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_circle).performClick();
        // Waits for a known item of the default class, so the first server answer is drawn before
        // anything is tapped.
        D.waitFor(() -> game(main) != null && D.withText(game(main).getView(), "消消乐") != null);
        View page = game(main).getView();
        assertTrue(D.texts(page).containsAll(java.util.Arrays.asList("休闲", "棋牌", "消消乐", "跑酷")));

        ((View) D.withText(page, "棋牌").getParent()).performClick();
        // The click on the row that holds the 棋牌 label checks that class; the grid then refills
        // with its items, such as 斗地主 and 象棋.
        D.waitFor(() -> D.withText(page, "斗地主") != null);
        assertTrue(D.texts(page).contains("象棋"));

        ((View) D.withText(page, "斗地主").getParent().getParent()).performClick();
        // An item opens its link outside the app: an ACTION_VIEW intent whose data is the item's
        // url.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://game.example/ddz", open.getDataString());
    }

    @Test
    public void collectAnsweredAfterTheTabClosedIsDropped() throws Exception {
        D.login("13800000001");
        // The controller is kept so the activity can be driven through pause, stop and destroy
        // while the collect request is still outstanding.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.tab_circle).performClick();
        D.waitFor(() -> game(main) != null && D.withText(game(main).getView(), "消消乐") != null);
        ((View) D.withText(game(main).getView(), "跑酷").getParent().getParent()).findViewById(R.id.collect_img).performClick();
        // Tears the activity down right after the tap, before the looper has run the server's
        // answer.
        controller.pause().stop().destroy();
        // The looper keeps running after destroy; the test needs the late answer to still yield
        // the success toast without throwing.
        D.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
    }

    /** The page of section 1 (游戏) inside the circle tab. */
    static CommonQuanFragment game(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CircleCircleFragment) {
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    // Pages are told apart by their TYPE_ID argument, and 1 selects the 游戏 page.
                    if (page instanceof CommonQuanFragment && page.getArguments().getInt("TYPE_ID") == 1) {
                        return (CommonQuanFragment) page;
                    }
                }
            }
        }
        // Returns null while the circle fragment or its pages are not yet created, and callers
        // poll on that.
        return null;
    }
}
