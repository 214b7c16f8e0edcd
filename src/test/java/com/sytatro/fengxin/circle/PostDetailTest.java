/*
 * Tests CircleDetailActivity, the detail screen of one community post opened by its community_id
 * extra, against the server's community store. The first test likes post 701, replies to a comment
 * and deletes that reply, and reads the stored post through D.post to check that its likes and
 * comments arrays change at each step. The other two check the name shown on a new comment and
 * that an empty comment is refused without reaching the store.
 */
package com.sytatro.fengxin.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.ui.main.mine.photo.circledetail.CircleDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

/** D12: a post's detail: like it, reply to a comment (shown under the user's name), delete that reply. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailTest {

    private static CircleDetailActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleDetailActivity.class).putExtra("community_id", id);
        return Robolectric.buildActivity(CircleDetailActivity.class, intent).setup().get();
    }

    @Test
    public void likeCommentDelete() throws Exception {
        ApiServer server = D.login("13800000001");
        CircleDetailActivity post = open("701");
        D.waitFor(() -> D.withText(D.root(post), "周末去爬山了") != null);
        TextView likes = post.findViewById(R.id.tv_likes);
        // Likers are shown after a heart and joined by a full-width comma; 李四, id 10002, already
        // likes post 701.
        assertEquals("♥ 李四", likes.getText().toString());

        post.findViewById(R.id.tv_like).performClick();
        D.waitFor(() -> likes.getText().toString().contains("张三"));
        // Signed in with 13800000001 as 张三, id 10001, the like appends that name and flips the
        // button to 取消赞.
        assertEquals("♥ 李四，张三", likes.getText().toString());
        assertEquals("取消赞", ((TextView) post.findViewById(R.id.tv_like)).getText().toString());
        JSONObject stored = D.post(server, "701");
        // The stored post is read once; the later comment checks rely on the server changing this
        // same object in place.
        assertTrue(stored.getJSONArray("likes").contains("10001"));

        // Tapping a comment line makes the next send a reply to that comment's author.
        D.withText(D.root(post), "李四：风景真好").performClick();
        ((TextView) post.findViewById(R.id.et_comment)).setText("谢谢");
        post.findViewById(R.id.btn_send).performClick();
        // A reply is echoed as the replier, 回复, the author, then the text.
        D.waitFor(() -> D.withText(D.root(post), "张三 回复 李四：谢谢") != null);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        JSONArray comments = stored.getJSONArray("comments");
        assertEquals(2, comments.size());
        // The reply is stored second and addressed to 李四's id 10002.
        assertEquals("10002", comments.getJSONObject(1).getString("to_user_id"));

        D.withText(D.root(post), "张三 回复 李四：谢谢").performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        D.waitFor(() -> D.withText(D.root(post), "张三 回复 李四：谢谢") == null);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The same comments array shrinks back to its one original comment.
        assertEquals(1, comments.size());
    }

    /** The echo of a new comment read its author's name from a key nothing wrote. */
    @Test
    public void newCommentShowsAuthorName() throws Exception {
        // Signs in as the second user, 李四, so the echo must show that name.
        D.login("13800000002");
        CircleDetailActivity post = open("703");
        D.waitFor(() -> D.withText(D.root(post), "今天天气不错") != null);
        ((TextView) post.findViewById(R.id.et_comment)).setText("是啊");
        post.findViewById(R.id.btn_send).performClick();
        // Waits for any line that ends in the new text, then checks that its author part is the
        // name and not the string null.
        D.waitFor(() -> D.texts(D.root(post)).stream().anyMatch(t -> t.endsWith("：是啊")));
        assertTrue(D.texts(D.root(post)).contains("李四：是啊"));
        assertFalse(D.texts(D.root(post)).contains("null：是啊"));
    }

    @Test
    public void emptyCommentIsRefused() throws Exception {
        ApiServer server = D.login("13800000001");
        CircleDetailActivity post = open("703");
        D.waitFor(() -> D.withText(D.root(post), "今天天气不错") != null);
        // Sends with the comment box left empty.
        post.findViewById(R.id.btn_send).performClick();
        D.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        // Post 703 starts with no comments, and the refused send leaves it that way.
        assertEquals(0, D.post(server, "703").getJSONArray("comments").size());
    }
}
