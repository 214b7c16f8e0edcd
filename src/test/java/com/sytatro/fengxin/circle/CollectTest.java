package com.sytatro.fengxin.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import android.view.View;
import android.widget.EditText;

import com.lzy.ninegrid.ImageInfo;
import com.luck.picture.lib.PictureVideoPlayActivity;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.ui.main.find.friendcircle.ImagePreviewActivity;
import com.sytatro.fengxin.ui.main.mine.collect.CollectActivity;
import com.sytatro.fengxin.ui.main.mine.collect.CollectDataBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import apiserver.ApiServer;

/** D13-D15: the collections list with search and opening items, deleting one, picking one for the caller. */
@RunWith(RobolectricTestRunner.class)
public class CollectTest {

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
        assertEquals(3, D.texts(D.root(collect)).stream().filter(t -> t.startsWith("2026-03-0")).count());
        assertFalse(D.texts(D.root(collect)).contains("温故而知新"));

        View picture = ((View) D.withText(D.root(collect), "2026-03-02 12:00").getParent()).findViewById(R.id.iv_content);
        picture.performClick();
        Intent preview = shadowOf(collect).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<ImageInfo> images = (List<ImageInfo>) preview.getSerializableExtra("IMAGE_INFO");
        assertTrue(images.get(0).getBigImageUrl().endsWith("/files/community/701_1.png"));
        ImagePreviewActivity shown = Robolectric.buildActivity(ImagePreviewActivity.class, preview).setup().get();
        assertTrue(D.texts(D.root(shown)).contains("1/1"));

        ((View) D.withText(D.root(collect), "2026-03-03 12:00").getParent()).findViewById(R.id.iv_content).performClick();
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PictureVideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertTrue(play.getStringExtra("video_path").endsWith("/files/community/702.mp4"));

        EditText box = collect.findViewById(R.id.edit_search);
        shadowOf(collect).setCurrentFocus(box);
        box.setText("学");
        collect.findViewById(R.id.iv_to_search).performClick();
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
        D.waitFor(() -> D.withText(D.root(collect), "学而时习之") == null);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3, server.store().list("collections").size());
        assertEquals("902", server.store().list("collections").getJSONObject(0).getString("id"));
    }

    /** D15 */
    @Test
    public void pick() throws Exception {
        D.login("13800000001");
        CollectActivity collect = open(1);
        ((View) D.withText(D.root(collect), "学而时习之").getParent()).performClick();
        assertTrue(collect.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(collect).getResultCode());
        CollectDataBean picked = (CollectDataBean) shadowOf(collect).getResultIntent().getSerializableExtra("data");
        assertEquals("901", picked.getId());
        assertEquals("学而时习之", picked.getContent());
    }
}
