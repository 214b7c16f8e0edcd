/*
 * Robolectric tests that drive the user search, profile, friend-request, remark and blacklist
 * screens against a fresh local API server, then check both the views and the server's store. Each
 * test signs in through W5.signIn, which replaces W5.server. It then builds the screen under test,
 * clicks with W5.click and polls with W5.waitFor, because replies arrive asynchronously. Launched
 * screens are not run: the test reads the intent the shadow recorded, and where a result matters
 * it builds the next activity from that intent and hands the result back with receiveResult.
 */
package com.sytatro.fengxin.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.ui.main.contact.GreetActivity;
import com.sytatro.fengxin.ui.main.message.ApplyAddFriendActivity;
import com.sytatro.fengxin.ui.main.message.FriendUserInfoActivity;
import com.sytatro.fengxin.ui.main.message.SearchUserActivity;
import com.sytatro.fengxin.ui.main.message.StrangerUserInfoActivity;
import com.sytatro.fengxin.ui.main.message.UserInfoActivity;
import com.sytatro.fengxin.ui.main.message.bean.FriendInfobean;
import com.tencent.mmkv.MMKV;

import apiserver.MessageRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** B8–B12, B21: search, the profile screens, friend requests, remarks and blacklisting a stranger. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Waits on tv_user_qrcode because it stays empty until the profile reply is bound. If it never
     * fills, waitFor stops after 200 tries of 20 ms and the activity is returned anyway, so the
     * caller's asserts fail instead of hanging.
     */
    private static UserInfoActivity profile(String userId) throws InterruptedException {
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent().putExtra("userId", userId)).setup().get();
        W5.waitFor(() -> ((TextView) a.findViewById(R.id.tv_user_qrcode)).length() > 0);
        return a;
    }

    /**
     * The id must name a TextView that is in the activity, or the cast or the call throws.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void searchFindsAStrangerAndOpensTheStrangerProfile() throws Exception {
        W5.signIn("13800000001");
        SearchUserActivity search = Robolectric.buildActivity(SearchUserActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("wangwu");
        W5.click(search.findViewById(R.id.tv_search));
        // The search reply comes back later, so the test polls; peek leaves the intent queued for
        // the get on the next line.
        W5.waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(StrangerUserInfoActivity.class.getName(), next.getComponent().getClassName());
        // The found user travels as a serializable FriendInfobean under friendUserInfo, the same
        // extra the last test builds by hand.
        assertEquals("王五", ((FriendInfobean) next.getSerializableExtra("friendUserInfo")).getNickname());
    }

    @Test
    public void searchForNobodyShowsNoSuchUser() throws Exception {
        W5.signIn("13800000001");
        SearchUserActivity search = Robolectric.buildActivity(SearchUserActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("nobody");
        W5.click(search.findViewById(R.id.tv_search));
        // An unknown name must show tv_empty and start no activity, which the null from
        // getNextStartedActivity confirms.
        W5.waitFor(() -> search.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_empty).getVisibility());
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void profileShowsAFriendAndAStranger() throws Exception {
        W5.signIn("13800000001");
        // 10002 is a friend of the signed-in user 10001, so the remark and the friend block show;
        // 10003 is not, so only the stranger block shows.
        UserInfoActivity friend = profile("10002");
        assertEquals("小李", text(friend, R.id.tv_user_remarkname));
        assertEquals("lisi", text(friend, R.id.tv_user_qrcode));
        assertEquals(View.VISIBLE, friend.findViewById(R.id.ll_friend_info).getVisibility());
        assertEquals(View.VISIBLE, friend.findViewById(R.id.btn_set_more).getVisibility());
        assertEquals(R.mipmap.icon_girl, shadowOf(((android.widget.ImageView) friend.findViewById(R.id.iv_user_gender)).getDrawable()).getCreatedFromResId());
        UserInfoActivity stranger = profile("10003");
        assertEquals(View.VISIBLE, stranger.findViewById(R.id.strange_user_info).getVisibility());
        assertEquals(View.GONE, stranger.findViewById(R.id.ll_friend_info).getVisibility());
    }

    @Test
    public void tapsOnAProfileThatDidNotLoadDoNothing() throws Exception {
        W5.signIn("13800000001");
        // profile() cannot be used here: with no such user tv_user_qrcode never fills, so the wait
        // is on the error toast instead.
        UserInfoActivity nobody = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent().putExtra("userId", "99999")).setup().get();
        W5.waitFor(() -> "该用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        W5.click(nobody.findViewById(R.id.iv_user_head));
        assertNull(shadowOf(nobody).getNextStartedActivity());
        // A stranger screen started with no friendUserInfo extra must also ignore its add button.
        StrangerUserInfoActivity stranger = Robolectric.buildActivity(StrangerUserInfoActivity.class).setup().get();
        W5.click(stranger.findViewById(R.id.btn_add_to_contract));
        assertNull(shadowOf(stranger).getNextStartedActivity());
    }

    @Test
    public void friendRequestIsSentWithTheGreeting() throws Exception {
        W5.signIn("13800000001");
        // Only user_id and user_emchat_name are passed; the greeting field is expected to arrive
        // prefilled.
        ApplyAddFriendActivity apply = Robolectric.buildActivity(ApplyAddFriendActivity.class,
                new Intent().putExtra("user_id", "10003").putExtra("user_emchat_name", "fx10003")).setup().get();
        assertEquals("我是张三", text(apply, R.id.et_hello));
        W5.click(apply.findViewById(R.id.tv_right));
        // The screen finishes only after the server accepts the request, so isFinishing is the
        // signal to stop waiting.
        W5.waitFor(apply::isFinishing);
        assertTrue(apply.isFinishing());
        assertEquals("好友申请已发送", ShadowToast.getTextOfLatestToast());
        JSONObject sent = MessageRoutes.find(W5.server.store().list("friend_applies"), "user_id", "10001", "to_user_id", "10003");
        assertEquals("我是张三", sent.getString("message"));
    }

    @Test
    public void friendRequestToAFriendIsRefusedAndTheScreenStays() throws Exception {
        W5.signIn("13800000001");
        ApplyAddFriendActivity apply = Robolectric.buildActivity(ApplyAddFriendActivity.class,
                new Intent().putExtra("user_id", "10002")).setup().get();
        W5.click(apply.findViewById(R.id.tv_right));
        W5.waitFor(() -> "你们已经是好友了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("你们已经是好友了", ShadowToast.getTextOfLatestToast());
        assertTrue(!apply.isFinishing());
        assertTrue(W5.server.store().list("friend_applies").stream()
                .noneMatch(a -> "10001".equals(((com.alibaba.fastjson.JSONObject) a).getString("user_id"))));
    }

    @Test
    public void remarkSetOnTheProfileShowsAndIsKept() throws Exception {
        W5.signIn("13800000001");
        UserInfoActivity friend = profile("10002");
        W5.click(friend.findViewById(R.id.ll_set_mark));
        // The remark row starts GreetActivity for a result. That one intent both builds the editor
        // and carries its result back, so the request codes match.
        Intent request = shadowOf(friend).getNextStartedActivity();
        assertEquals(GreetActivity.class.getName(), request.getComponent().getClassName());
        GreetActivity greet = Robolectric.buildActivity(GreetActivity.class, request).setup().get();
        ((EditText) greet.findViewById(R.id.et_content)).setText("老李");
        W5.click(greet.findViewById(R.id.tv_right_blue));
        W5.waitFor(greet::isFinishing);
        // receiveResult hands the editor's result to the profile as onActivityResult would, and
        // that is what updates the remark view.
        shadowOf(friend).receiveResult(request, shadowOf(greet).getResultCode(), shadowOf(greet).getResultIntent());
        assertEquals("老李", text(friend, R.id.tv_user_remarkname));
        // The remark is also cached in MMKV under USERREMARKNAMEINFO as a JSON map keyed by the
        // chat name fx10002, and saved on the server as the friend's alias.
        assertTrue(MMKV.defaultMMKV().decodeString("USERREMARKNAMEINFO").contains("\"fx10002\":\"老李\""));
        assertEquals("老李", MessageRoutes.friend(W5.server.store(), "10001", "10002").getString("alias"));
    }

    @Test
    public void blacklistingAStrangerFromTheProfile() throws Exception {
        W5.signIn("13800000001");
        UserInfoActivity stranger = profile("10003");
        // Blacklisting asks first; the dialog's positive button sends the request, and the toast
        // marks the reply.
        W5.click(stranger.findViewById(R.id.btn_add_to_black));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        W5.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        W5.waitFor(() -> "已加入黑名单".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已加入黑名单", ShadowToast.getTextOfLatestToast());
        assertNotNull(MessageRoutes.find(W5.server.store().list("blacklist"), "user_id", "10001", "black_user_id", "10003"));
    }

    @Test
    public void strangerProfileFromSearchShowsTheManIconAndOffersTheRequest() throws Exception {
        W5.signIn("13800000001");
        // Builds the bean from the server's own profile route for 10001 viewing 10003, skipping
        // the search so the stranger screen can be opened directly.
        FriendInfobean wang = com.alibaba.fastjson.JSON.toJavaObject(MessageRoutes.profile(W5.server.store(),
                W5.server.store().user("10001"), W5.server.store().user("10003")), FriendInfobean.class);
        StrangerUserInfoActivity a = Robolectric.buildActivity(StrangerUserInfoActivity.class,
                new Intent().putExtra("friendUserInfo", wang)).setup().get();
        assertEquals("王五", text(a, R.id.tv_user_nickname));
        assertEquals(R.mipmap.icon_boy, shadowOf(((android.widget.ImageView) a.findViewById(R.id.iv_user_gender)).getDrawable()).getCreatedFromResId());
        // The add button must start the request screen with the stranger's id under user_id, the
        // extra ApplyAddFriendActivity reads above.
        W5.click(a.findViewById(R.id.btn_add_to_contract));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ApplyAddFriendActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10003", next.getStringExtra("user_id"));
        FriendInfobean li = com.alibaba.fastjson.JSON.toJavaObject(MessageRoutes.profile(W5.server.store(),
                W5.server.store().user("10001"), W5.server.store().user("10002")), FriendInfobean.class);
        FriendUserInfoActivity f = Robolectric.buildActivity(FriendUserInfoActivity.class,
                new Intent().putExtra("friendUserInfo", li)).setup().get();
        assertEquals(R.mipmap.icon_girl, shadowOf(((android.widget.ImageView) f.findViewById(R.id.iv_user_gender)).getDrawable()).getCreatedFromResId());
    }
}
