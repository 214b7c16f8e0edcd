/*
 * Exercises NearDynamicActivity, the feed of posts near the position FindTestSupport stores,
 * against a new ApiServer per test. open signs in, builds the activity through a kept controller
 * and waits for exactly three items. The row helper then lays out the list and casts each holder
 * to NearCircleViewHolder. Actions go through holder fields and the row's popup, and results are
 * checked both in the rows and in the store via post and comments. The fields hold the latest
 * server, controller, activity and list, so each test calls open first.
 */
package com.sytatro.fengxin.find;

import static com.sytatro.fengxin.find.FindTestSupport.comments;
import static com.sytatro.fengxin.find.FindTestSupport.post;
import static com.sytatro.fengxin.find.FindTestSupport.row;
import static com.sytatro.fengxin.find.FindTestSupport.signIn;
import static com.sytatro.fengxin.find.FindTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorromex.quanliao.ui.main.find.neardynamic.ImageViewHolder;
import com.dorromex.quanliao.ui.main.find.neardynamic.NearCircleViewHolder;
import com.dorromex.quanliao.ui.main.find.neardynamic.NearDynamicActivity;
import com.dorromex.quanliao.ui.main.find.neardynamic.VideoViewHolder;
import com.sytatro.fengxin.R;
import com.tencent.mmkv.MMKV;
import com.sytatro.fengxin.ui.main.GSYVideoPlayerActivity;
import com.sytatro.fengxin.ui.main.find.friendcircle.ImagePreviewActivity;
import com.sytatro.fengxin.ui.main.message.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

/** A11-A18: the nearby-posts feed (nearest first: 李四's 9001, 张三's 9002, 王五's video 9003) and its actions. */
@RunWith(RobolectricTestRunner.class)
public class NearDynamicActivityTest {

    private ApiServer server;
    /**
     * Kept so a test can destroy the activity while its requests are still pending.
     */
    private ActivityController<NearDynamicActivity> controller;
    private NearDynamicActivity activity;
    private RecyclerView rv;

    private void open(String mobile) throws Exception {
        server = signIn(mobile);
        controller = Robolectric.buildActivity(NearDynamicActivity.class).setup();
        activity = controller.get();
        rv = activity.findViewById(R.id.rv);
        // The feed holds three posts; waiting for that exact count avoids reading a partly filled
        // list.
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
    }

    /**
     * The cast is unchecked, so a holder of another type surfaces as a ClassCastException where
     * the result is used.
     */
    private NearCircleViewHolder row(int position) {
        return FindTestSupport.row(rv, position);
    }

    /**
     * Opens the row's popup and taps the child at this index of its content view; the tests use 0
     * for like or unlike and 1 for comment.
     */
    private void popupItem(int position, int item) {
        NearCircleViewHolder h = row(position);
        h.snsBtn.performClick();
        ((ViewGroup) h.snsPopupWindow.getContentView()).getChildAt(item).performClick();
    }

    private static String text(ViewGroup list, int i) {
        return ((TextView) list.getChildAt(i)).getText().toString();
    }

    @Test
    public void nearbyPostsNearestFirst() throws Exception {
        open("13800000001");
        NearCircleViewHolder first = row(0);
        assertEquals("李四", first.nameTv.getText().toString());
        // Only the unit is asserted, because the figure depends on the distance between the stored
        // device position and the post.
        assertTrue(first.distanceView.getText().toString().endsWith("m"));
        assertTrue(first.contentTv.getText().toString().startsWith("周末去爬山"));
        assertEquals("♥ 王五", text(first.praiseListView, 0));
        assertEquals("王五: 风景真好", text(first.commentList, 0));
        assertEquals("张三", row(1).nameTv.getText().toString());
        // The video post is bound by VideoViewHolder, while the first row is cast to
        // ImageViewHolder to reach its picture grid.
        assertTrue(row(2) instanceof VideoViewHolder);
        ((ImageViewHolder) first).multiImageView.getChildAt(1).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getIntExtra("CURRENT_ITEM", 0));
    }

    @Test
    public void likeThenUnlike() throws Exception {
        open("13800000001");
        popupItem(0, 0);
        // Success is detected from the toast text; the store and the row are checked afterwards.
        waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(post(server, "9001").getJSONArray("likes").contains("10001"));
        // The new praiser is appended as its own child with a leading comma, so the line reads
        // across two views.
        assertEquals(", 张三", text(row(0).praiseListView, 1));
        // After a like, the popup's first action is retitled 取消, so the same index now unlikes.
        assertEquals("取消", row(0).snsPopupWindow.getmActionItems().get(0).mTitle);

        popupItem(0, 0);
        waitFor(() -> "已取消点赞".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!post(server, "9001").getJSONArray("likes").contains("10001"));
        // Unliking removes the appended praiser view, leaving only the original one.
        assertEquals(1, row(0).praiseListView.getChildCount());
    }

    @Test
    public void commentOnPost() throws Exception {
        open("13800000001");
        // Item 1 opens the comment box; sendIv then posts the typed text.
        popupItem(0, 1);
        View body = activity.findViewById(R.id.editTextBody);
        assertEquals(View.VISIBLE, body.getVisibility());
        ((EditText) activity.findViewById(R.id.circleEt)).setText("一起去");
        activity.findViewById(R.id.sendIv).performClick();
        // The new comment is stored after the existing one, at index 1.
        waitFor(() -> comments(server, "9001").size() == 2);
        JSONObject c = comments(server, "9001").getJSONObject(1);
        assertEquals("10001", c.getString("user_id"));
        assertEquals("一起去", c.getString("comment_content"));
        // The input body hides again once the comment has been posted.
        waitFor(() -> body.getVisibility() == View.GONE);
        assertEquals("张三: 一起去", text(row(0).commentList, 1));
    }

    @Test
    public void replyToAnotherUsersComment() throws Exception {
        open("13800000001");
        // A tap on another user's comment prepares a reply, naming that user in the input hint.
        row(0).commentList.getChildAt(0).performClick();
        EditText et = activity.findViewById(R.id.circleEt);
        assertEquals("回复王五:", et.getHint().toString());
        et.setText("好啊");
        activity.findViewById(R.id.sendIv).performClick();
        waitFor(() -> row(0).commentList.getChildCount() == 2);
        // The stored reply carries the comment author's id as to_user_id.
        assertEquals("10003", comments(server, "9001").getJSONObject(1).getString("to_user_id"));
        assertEquals("张三 回复 王五: 好啊", text(row(0).commentList, 1));
    }

    @Test
    public void deleteOwnComment() throws Exception {
        // Signs in as 10002, whose comment is the only one on the post in row 1.
        open("13800000002");
        // A tap on one's own comment opens a dialog; deletion goes through its tv_delete view.
        row(1).commentList.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_delete).performClick();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, comments(server, "9002").size());
        assertEquals(0, row(1).commentList.getChildCount());
    }

    @Test
    public void othersCommentOffersNoDelete() throws Exception {
        open("13800000001");
        // A long press on someone else's comment still opens the dialog, but with tv_delete
        // hidden.
        row(0).commentList.getChildAt(0).performLongClick();
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).getVisibility());
    }

    @Test
    public void deleteOwnPost() throws Exception {
        open("13800000001");
        // The delete button shows only on the signed-in user's own post; row 0 belongs to another
        // user.
        assertEquals(View.GONE, row(0).deleteBtn.getVisibility());
        row(1).deleteBtn.performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the confirm, the list drops to two items and the video post moves up to position
        // 1.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertNull(post(server, "9002"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("王五", row(1).nameTv.getText().toString());
    }

    @Test
    public void avatarOpensProfile() throws Exception {
        open("13800000001");
        // The avatar opens the author's profile, passing the author's id as the string extra
        // userId.
        row(0).headIv.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10002", next.getStringExtra("userId"));
    }

    @Test
    public void videoThumbnailPlaysVideo() throws Exception {
        open("13800000001");
        ((VideoViewHolder) row(2)).iv_photo.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(server.base() + "/files/video/9003.mp4", next.getStringExtra("video_url"));
        // The player built from the same intent must load that URL into its VideoView, which is
        // read back through the shadow.
        GSYVideoPlayerActivity player = Robolectric.buildActivity(GSYVideoPlayerActivity.class, next).setup().get();
        VideoView video = player.findViewById(R.id.video_view);
        assertEquals(server.base() + "/files/video/9003.mp4", shadowOf(video).getVideoURIString());
    }

    @Test
    public void collectPostText() throws Exception {
        open("13800000001");
        // A long press on the text offers collect. The test reads the last entry of collections,
        // expecting type "1" and the post text.
        row(0).contentTv.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_collect).performClick();
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONArray collections = server.store().list("collections");
        JSONObject added = collections.getJSONObject(collections.size() - 1);
        assertEquals("1", added.getString("type"));
        assertTrue(added.getString("content").startsWith("周末去爬山"));
    }

    @Test
    public void answersAfterTheScreenClosedAreDropped() throws Exception {
        // As 10003, who already likes post 9001 and owns its comment: liking 9001 toggles the like
        // off, liking 9002 adds one, and the comment is deleted.
        open("13800000003");
        popupItem(0, 0);
        popupItem(1, 0);
        row(0).commentList.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        // The count taken before destroy lets the wait expect exactly one new toast per pending
        // request, three in all.
        int toasts = ShadowToast.shownToastCount();
        controller.destroy();
        waitFor(() -> ShadowToast.shownToastCount() == toasts + 3);
        assertEquals(0, comments(server, "9001").size());
        assertTrue(post(server, "9002").getJSONArray("likes").contains("10003"));
        assertTrue(!post(server, "9001").getJSONArray("likes").contains("10003"));

        // An empty latitude makes the list load fail with a missing-parameter message. The
        // activity is destroyed immediately, and that toast is still expected.
        MMKV.defaultMMKV().encode("lat", "");
        Robolectric.buildActivity(NearDynamicActivity.class).setup().destroy();
        waitFor(() -> "缺少参数: lat".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("缺少参数: lat", ShadowToast.getTextOfLatestToast());
    }
}
