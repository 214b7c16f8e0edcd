/*
 * Robolectric tests for PhotoActivity, which lists the pictures and videos of the user's own
 * posts. Each test first calls D.login, builds the activity, and uses D.waitFor until loading
 * reaches the expected state. The picture tests find a day's row as the parent of its date text,
 * tap an image and check that CircleDetailActivity is started with the post's community_id. The
 * other two tests check that loading ends cleanly, either through refreshing(), which scans every
 * page fragment, or through OkGo's count of running calls.
 */
package com.sytatro.fengxin.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.ui.main.mine.photo.PhotoActivity;
import com.sytatro.fengxin.ui.main.mine.photo.circledetail.CircleDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** D10, D11: the album's pictures and videos of the user's own posts; a tap opens the post. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    /** D10 */
    @Test
    public void photos() throws Exception {
        D.login("13800000001");
        PhotoActivity album = Robolectric.buildActivity(PhotoActivity.class).setup().get();
        D.waitFor(() -> D.withText(D.root(album), "2026-03-02") != null);
        // The date text and the day's picture list share a parent, so the row is found through the
        // date.
        ViewGroup row = (ViewGroup) D.withText(D.root(album), "2026-03-02").getParent();
        RecyclerView pictures = row.findViewById(R.id.rv);
        // That day has two pictures. Tapping the second one opens post 701.
        assertEquals(2, pictures.getChildCount());
        pictures.getChildAt(1).findViewById(R.id.iv_photo).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CircleDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("701", next.getStringExtra("community_id"));
    }

    /** D11 */
    @Test
    public void videos() throws Exception {
        D.login("13800000001");
        PhotoActivity album = Robolectric.buildActivity(PhotoActivity.class).setup().get();
        // Switches to the video page before waiting, so the wait is for the video rows.
        album.findViewById(R.id.tv_video).performClick();
        D.waitFor(() -> D.withText(D.root(album), "2026-03-05") != null);
        View row = (View) D.withText(D.root(album), "2026-03-05").getParent();
        row.findViewById(R.id.iv_photo).performClick();
        Intent next = shadowOf(album).getNextStartedActivity();
        assertEquals(CircleDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("702", next.getStringExtra("community_id"));
    }

    /** A reload that fails on the network ends the refresh of both pages. */
    @Test
    public void failedReloadEnds() throws Exception {
        D.login("13800000001");
        ActivityController<PhotoActivity> album = Robolectric.buildActivity(PhotoActivity.class).setup();
        // The first wait lets the initial load finish, so the refresh after pause and resume is
        // the reload.
        D.waitFor(() -> !refreshing(album.get()));
        // Stopped after the first load, so the reload started by pause and resume fails on the
        // network.
        D.server.stop();
        album.pause().resume();
        D.waitFor(() -> !refreshing(album.get()));
        // The failed reload shows this toast, and every page's refresh has ended.
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
        assertFalse(refreshing(album.get()));
    }

    /** Closing the album while its pages load: the late answers touch no destroyed page. */
    @Test
    public void closedWhileLoading() throws Exception {
        D.login("13800000001");
        // Destroyed right after setup, while the page requests are still in flight.
        Robolectric.buildActivity(PhotoActivity.class).setup().pause().stop().destroy();
        // Once no OkGo calls are running, every answer has come back. Idling then delivers their
        // callbacks, and the test passes if none of them throws.
        D.waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns true if any fragment with a view still has its refreshLayout refreshing. Fragments
     * without a view are skipped. Each page view is expected to contain a SmartRefreshLayout with
     * this id.
     */
    private static boolean refreshing(PhotoActivity album) {
        for (Fragment page : album.getSupportFragmentManager().getFragments()) {
            if (page.getView() != null && ((SmartRefreshLayout) page.getView().findViewById(R.id.refreshLayout)).isRefreshing()) {
                return true;
            }
        }
        return false;
    }
}
