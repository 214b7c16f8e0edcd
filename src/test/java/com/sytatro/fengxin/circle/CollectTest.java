/*
 * Exercises CollectActivity, the signed-in user's collections, in both modes chosen by the type
 * extra. Mode 0 browses, searches, opens and deletes; mode 1 picks an entry and hands it back to
 * the caller. Every test starts a fresh server through D.login and waits for the first page to
 * render before acting. The last test seeds extra rows so the list spans two pages, then stops the
 * server mid-scroll and restarts it to check that a failed load-more asks for the same page again.
 */
package com.sytatro.fengxin.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.lzy.ninegrid.ImageInfo;
import com.luck.picture.lib.PictureVideoPlayActivity;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.ui.main.find.friendcircle.ImagePreviewActivity;
import com.sytatro.fengxin.ui.main.mine.collect.CollectActivity;
import com.sytatro.fengxin.ui.main.mine.collect.CollectAdapter;
import com.sytatro.fengxin.ui.main.mine.collect.CollectDataBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import apiserver.ApiServer;

/** D13-D15: the collections list with search and opening items, deleting one, picking one for the caller. */
@RunWith(RobolectricTestRunner.class)
public class CollectTest {

    /**
     * Builds the activity with the mode extra and blocks until 学而时习之 is on screen, so callers
     * always act on a loaded list.
     */
    private static CollectActivity open(int type) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollectActivity.class).putExtra("type", type);
        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class, intent).setup().get();
        D.waitFor(() -> D.withText(D.root(collect), "学而时习之") != null);
        return collect;
    }

    /** D13 */
    @Test
    public void listSearchOpen() throws Exception {
        D.login("13800000001");
        CollectActivity collect = open(0);
        // Rows are counted by their time labels, which all share one prefix; three labels mean
        // three rows.
        assertEquals(3, D.texts(D.root(collect)).stream().filter(t -> t.startsWith("2026-03-0")).count());
        assertFalse(D.texts(D.root(collect)).contains("温故而知新"));

        // A row is found by its time label, whose parent also holds the iv_content thumbnail that
        // opens the media.
        View picture = ((View) D.withText(D.root(collect), "2026-03-02 12:00").getParent()).findViewById(R.id.iv_content);
        picture.performClick();
        // A picture row starts ImagePreviewActivity from the list activity, passing a list of
        // ImageInfo in the IMAGE_INFO extra.
        Intent preview = shadowOf(collect).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<ImageInfo> images = (List<ImageInfo>) preview.getSerializableExtra("IMAGE_INFO");
        // Only the suffix is compared, so the check does not depend on the host part of the URL.
        assertTrue(images.get(0).getBigImageUrl().endsWith("/files/community/701_1.png"));
        ImagePreviewActivity shown = Robolectric.buildActivity(ImagePreviewActivity.class, preview).setup().get();
        // Building the preview from the same intent shows the 1/1 counter, confirming that one
        // image was passed.
        assertTrue(D.texts(D.root(shown)).contains("1/1"));

        ((View) D.withText(D.root(collect), "2026-03-03 12:00").getParent()).findViewById(R.id.iv_content).performClick();
        // The video player is started through the application, so its intent is read from the
        // application's shadow rather than the activity's.
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PictureVideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertTrue(play.getStringExtra("video_path").endsWith("/files/community/702.mp4"));

        EditText box = collect.findViewById(R.id.edit_search);
        shadowOf(collect).setCurrentFocus(box);
        box.setText("学");
        collect.findViewById(R.id.iv_to_search).performClick();
        // Waits for a row that does not match 学 to disappear, which marks the filtered reload as
        // drawn.
        D.waitFor(() -> D.withText(D.root(collect), "2026-03-02 12:00") == null);
        assertEquals(1, D.texts(D.root(collect)).stream().filter(t -> t.startsWith("2026-03-0")).count());
        assertTrue(D.texts(D.root(collect)).contains("学而时习之"));
    }

    /** D14 */
    @Test
    public void delete() throws Exception {
        ApiServer server = D.login("13800000001");
        CollectActivity collect = open(0);
        ((View) D.withText(D.root(collect), "学而时习之").getParent()).performLongClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The long press opened a confirm dialog, and its positive button sent the delete; the
        // wait ends once the row is gone.
        D.waitFor(() -> D.withText(D.root(collect), "学而时习之") == null);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Removing 901 leaves three rows in the store, so there were four before, and 902 is now
        // first.
        assertEquals(3, server.store().list("collections").size());
        assertEquals("902", server.store().list("collections").getJSONObject(0).getString("id"));
    }

    /** D15 */
    @Test
    public void pick() throws Exception {
        D.login("13800000001");
        // Mode 1 is the picker, where a plain tap on a row returns it instead of opening it.
        CollectActivity collect = open(1);
        ((View) D.withText(D.root(collect), "学而时习之").getParent()).performClick();
        // The pick is checked with no wait: the activity finishes at once with RESULT_OK.
        assertTrue(collect.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(collect).getResultCode());
        // The picked entry comes back as a serializable CollectDataBean in the data extra.
        CollectDataBean picked = (CollectDataBean) shadowOf(collect).getResultIntent().getSerializableExtra("data");
        assertEquals("901", picked.getId());
        assertEquals("学而时习之", picked.getContent());
    }

    /** A long press in the picker asks to delete and picks nothing. */
    @Test
    public void longPressInPicker() throws Exception {
        D.login("13800000001");
        CollectActivity collect = open(1);
        View row = (View) D.withText(D.root(collect), "学而时习之").getParent();
        // Builds a long press by hand: a down event, one second of looper time, then an up event,
        // which outlasts the platform's long-press timeout.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog shows and the activity keeps running, so the long press did not also count as
        // a pick.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(collect.isFinishing());
    }

    /** A load-more that failed on the network asks for the same page the next time. */
    @Test
    public void loadMoreAfterFailure() throws Exception {
        eightMore(D.login("13800000001"));
        // Built from an empty intent, so no type extra is given.
        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class, new Intent()).setup().get();
        RecyclerView list = collect.findViewById(R.id.rv);
        // The first page holds ten of the eleven texts, so one is left for the next page.
        D.waitFor(() -> list.getAdapter().getItemCount() == 10);
        // Stopping the server makes the next page request fail, which the screen reports with the
        // 网络错误 toast.
        D.server.stop();
        D.scrollToEnd(D.root(collect), list);
        D.waitFor(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
        // D.login starts a new server with its starting data and replaces D.server, so the eight
        // extra rows are seeded again.
        eightMore(D.login("13800000001"));
        // Scrolls back up first, so the next scroll to the end is a new pull-up rather than
        // staying at the bottom.
        list.scrollBy(0, -100000);
        D.scrollToEnd(D.root(collect), list);
        D.waitFor(() -> list.getAdapter().getItemCount() == 11);
        assertEquals(11, list.getAdapter().getItemCount());
        // Position 10 is the eleventh row, the oldest text 901, which only the second page holds.
        assertEquals("901", ((CollectAdapter) list.getAdapter()).getData().get(10).getId());
    }

    /** Eight more texts of user 10001: 11 in all, so a second page holds the oldest, 901. */
    private static void eightMore(ApiServer server) {
        for (int i = 1; i <= 8; i++) {
            JSONObject c = new JSONObject();
            // Ids run from 951 to 958, each a text of user 10001, and their add_time values sort
            // them ahead of the stored rows, which leaves 901 oldest.
            c.put("id", "95" + i);
            c.put("user_id", "10001");
            c.put("type", 1);
            c.put("content", "第" + i + "条");
            c.put("add_time", "2026-04-0" + i + " 12:00");
            server.store().list("collections").add(c);
        }
    }
}
