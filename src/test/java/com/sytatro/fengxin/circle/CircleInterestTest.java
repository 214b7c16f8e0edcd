/*
 * Drives the circle tab of a fresh MainActivity against a fresh server with a signed-in user, then
 * taps the star beside the 跑酷 item on the 游戏 page. It checks the success toast and the star's
 * drawable, and reads the server's circle_items store to confirm that the user's id 10001 joined
 * that item's fans.
 */
package com.sytatro.fengxin.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

/** D2: the star of a circle item collects it (the server keeps it, the grid reloads with the star lit). */
@RunWith(RobolectricTestRunner.class)
public class CircleInterestTest {

    @Test
    public void collectItem() throws Exception {
        ApiServer server = D.login("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_circle).performClick();
        // The page is looked up again on every poll because the fragment and its view may not
        // exist yet. withText lays the view out first, so only visible rows count.
        D.waitFor(() -> CircleSectionTest.game(main) != null && D.withText(CircleSectionTest.game(main).getView(), "跑酷") != null);
        View page = CircleSectionTest.game(main).getView();
        star(page, "跑酷").performClick();
        // The toast and the reloaded grid can land on different looper passes, so the wait covers
        // both before asserting.
        D.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()) && lit(star(page, "跑酷")));

        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(lit(star(page, "跑酷")));
        // Index 1 of circle_items is the stored 跑酷 item, as the name check confirms.
        JSONObject item = server.store().list("circle_items").getJSONObject(1);
        assertEquals("跑酷", item.getString("name"));
        assertTrue(item.getJSONArray("fans").contains("10001"));
    }

    private static ImageView star(View page, String name) {
        // Goes from the name label up to its parent row and finds collect_img there, so the label
        // and the star must share one parent.
        return ((View) D.withText(page, name).getParent()).findViewById(R.id.collect_img);
    }

    private static boolean lit(ImageView star) {
        // A star counts as lit when its drawable was created from the selected-collect mipmap,
        // which Robolectric's drawable shadow records.
        return shadowOf(star.getDrawable()).getCreatedFromResId() == R.mipmap.list_icon_collect_sel;
    }
}
