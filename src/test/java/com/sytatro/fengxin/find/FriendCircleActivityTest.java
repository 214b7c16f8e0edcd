/*
 * Opens FriendCircleActivity for a given user after signing in through FindTestSupport. It then
 * reads laid-out rows to check the nickname, likes line, comments, pictures and video block. One
 * test taps comments to reply and delete, following the result in both the rows and the server
 * store. Another starts three requests and destroys the activity before they answer, then waits
 * for their toasts. The last checks that a video post hides its picture grid and starts the player
 * with the server's file URL.
 */
package com.sytatro.fengxin.find;

import static com.sytatro.fengxin.find.FindTestSupport.comments;
import static com.sytatro.fengxin.find.FindTestSupport.signIn;
import static com.sytatro.fengxin.find.FindTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.ui.main.GSYVideoPlayerActivity;
import com.sytatro.fengxin.ui.main.find.friendcircle.ImagePreviewActivity;
import com.sytatro.fengxin.ui.main.find.friendcircle.FriendCircleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Supplier;

import apiserver.ApiServer;

/** A10, A13, A14: the friend circle of the user given by "userId" lists that user's posts, with their pictures, videos and comments. */
@RunWith(RobolectricTestRunner.class)
public class FriendCircleActivityTest {

    /**
     * The adapter is read on every poll, so it must already be set when setup returns; otherwise
     * getAdapter() returns null and the lambda throws.
     */
    private static FriendCircleActivity open(String userId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendCircleActivity.class).putExtra("userId", userId);
        FriendCircleActivity activity = Robolectric.buildActivity(FriendCircleActivity.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        return activity;
    }

    @Test
    public void showsTheUsersPosts() throws Exception {
        ApiServer server = signIn("13800000001");
        FriendCircleActivity activity = open("10002");
        RecyclerView rv = activity.findViewById(R.id.rv);
        // The store the server starts with holds two posts by user 10002.
        assertEquals(2, rv.getAdapter().getItemCount());
        BaseViewHolder row = FindTestSupport.row(rv, 0);
        assertEquals("李四", ((TextView) row.getView(R.id.tv_nick)).getText().toString());
        assertEquals("♥ 王五", ((TextView) row.getView(R.id.tv_likes)).getText().toString());
        // The supplier lays out the list and looks the row up again on each call. After a reply or
        // delete rebinds the row, the current comment view is read rather than a stale one.
        Supplier<ViewGroup> comments = () -> ((BaseViewHolder) FindTestSupport.row(rv, 0)).getView(R.id.commentList);
        assertEquals("王五: 风景真好", ((TextView) comments.get().getChildAt(0)).getText().toString());
        ViewGroup pictures = row.getView(R.id.multiImagView);
        assertEquals(2, pictures.getChildCount());
        assertEquals(View.GONE, row.getView(R.id.layout_video).getVisibility());
        // Tapping the picture at index 1 must open the preview at that same index, passed as
        // CURRENT_ITEM.
        pictures.getChildAt(1).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getIntExtra("CURRENT_ITEM", 0));

        // a tap on 王五's comment answers him, a tap on one's own deletes it
        comments.get().getChildAt(0).performClick();
        ((EditText) activity.findViewById(R.id.circleEt)).setText("好啊");
        activity.findViewById(R.id.sendIv).performClick();
        // The reply is added as the second comment line, in the form author 回复 addressee: text.
        waitFor(() -> comments.get().getChildCount() == 2);
        assertEquals("张三 回复 王五: 好啊", ((TextView) comments.get().getChildAt(1)).getText().toString());
        // Tapping one's own comment deletes it without a confirm step here; the stored post 9001
        // is left with its single original comment.
        comments.get().getChildAt(1).performClick();
        waitFor(() -> comments.get().getChildCount() == 1);
        assertEquals(1, comments(server, "9001").size());
    }

    @Test
    public void answersThatComeAfterTheScreenClosedAreDropped() throws Exception {
        ApiServer server = signIn("13800000001");
        // Makes the signed-in user 10001 already like post 9001 and own a second comment on it. As
        // a result, the like button will unlike and a tap on that comment will delete it.
        FindTestSupport.post(server, "9001").getJSONArray("likes").add("10001");
        comments(server, "9001").add(new com.alibaba.fastjson.JSONObject()
                .fluentPut("community_comment_id", "9109").fluentPut("user_id", "10001").fluentPut("comment_content", "好"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendCircleActivity.class).putExtra("userId", "10002");
        ActivityController<FriendCircleActivity> controller = Robolectric.buildActivity(FriendCircleActivity.class, intent).setup();
        RecyclerView rv = controller.get().findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        BaseViewHolder liked = FindTestSupport.row(rv, 0);
        // Three requests start: unlike on post 9001, delete of comment 9109 at index 1, and a like
        // on the second post.
        liked.getView(R.id.btn_like).performClick();
        ((ViewGroup) liked.getView(R.id.commentList)).getChildAt(1).performClick();
        ((BaseViewHolder) FindTestSupport.row(rv, 1)).getView(R.id.btn_like).performClick();
        // The activity is taken through pause, stop and destroy right after the clicks, without
        // waiting for any answer.
        controller.pause().stop().destroy();
        // Once the activity is gone, the toasts are the only visible result, so the wait needs all
        // three texts to have been shown.
        waitFor(() -> ShadowToast.showedToast("已取消点赞") && ShadowToast.showedToast("删除成功") && ShadowToast.showedToast("点赞成功"));
        assertTrue(ShadowToast.showedToast("已取消点赞") && ShadowToast.showedToast("删除成功") && ShadowToast.showedToast("点赞成功"));
    }

    @Test
    public void videoThumbnailOpensThePlayer() throws Exception {
        ApiServer server = signIn("13800000001");
        // User 10003's first post is a video, so its picture grid is hidden.
        FriendCircleActivity activity = open("10003");
        BaseViewHolder row = FindTestSupport.row(activity.findViewById(R.id.rv), 0);
        assertEquals(View.GONE, row.getView(R.id.multiImagView).getVisibility());
        row.getView(R.id.iv_photo).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(GSYVideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        // The player receives an absolute URL: the server base followed by the stored file path.
        assertEquals(server.base() + "/files/video/9003.mp4", player.getStringExtra("video_url"));
    }
}
