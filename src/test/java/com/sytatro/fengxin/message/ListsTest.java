/*
 * Covers list screens, all signed in as 13800000001 through W5: social info and its groups in
 * common, the assistant notices with paging, and the more page of a circles section. rows reads an
 * adapter's item count and treats a missing adapter as zero, so it can be polled before the first
 * load. Some tests clear the store or stop the server before building a screen to reach empty,
 * failing and paging cases.
 */
package com.sytatro.fengxin.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sytatro.fengxin.Backend;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.ui.main.message.AssistantNoticeActivity;
import com.sytatro.fengxin.ui.main.message.MyQuanMoreActivity;
import com.sytatro.fengxin.ui.main.message.UserInfoActivity;
import com.sytatro.fengxin.ui.main.message.social.CommentGroupActivity;
import com.sytatro.fengxin.ui.main.message.social.SocialInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** B17, B18, B20: social info with groups in common, assistant notices, more of my circles. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    private static int rows(android.app.Activity a, int recycler) {
        RecyclerView rv = a.findViewById(recycler);
        // Returns 0 instead of throwing NullPointerException while no adapter is attached.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    @Test
    public void socialInfoOpensTheGroupsInCommonAndAGroupChat() throws Exception {
        W5.signIn("13800000001");
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class, new Intent().putExtra("userId", "10002")).setup().get();
        // Waits until the profile shows its QR text before tapping more info.
        W5.waitFor(() -> ((TextView) profile.findViewById(R.id.tv_user_qrcode)).length() > 0);
        W5.click(profile.findViewById(R.id.tv_more_info));
        SocialInfoActivity social = Robolectric.buildActivity(SocialInfoActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        assertEquals("简单就好", ((TextView) social.findViewById(R.id.tv_sign)).getText().toString());
        // The count label must read two groups in common.
        assertEquals("2个", ((TextView) social.findViewById(R.id.tv_num)).getText().toString());
        W5.click(social.findViewById(R.id.layout_comment_group));
        Intent groups = shadowOf(social).getNextStartedActivity();
        assertEquals(CommentGroupActivity.class.getName(), groups.getComponent().getClassName());
        CommentGroupActivity list = Robolectric.buildActivity(CommentGroupActivity.class, groups).setup().get();
        W5.waitFor(() -> list.findViewById(R.id.tv_group_name) != null);
        assertEquals("周末爬山群", ((TextView) list.findViewById(R.id.tv_group_name)).getText().toString());
        // The row is tapped through the name view's parent; the chat intent must carry group id
        // g20001 and chatType 2.
        W5.click((android.view.View) list.findViewById(R.id.tv_group_name).getParent());
        Intent chat = shadowOf(list).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("g20001", chat.getStringExtra("userId"));
        assertEquals(2, chat.getIntExtra("chatType", 0));
    }

    @Test
    public void assistantNoticesListTheUsersNoticesNewestFirst() throws Exception {
        W5.signIn("13800000001");
        AssistantNoticeActivity a = Robolectric.buildActivity(AssistantNoticeActivity.class).setup().get();
        W5.waitFor(() -> rows(a, R.id.recycler) == 2);
        assertEquals(2, rows(a, R.id.recycler));
        // The first title view found belongs to the top row, which must be the account security
        // notice.
        assertEquals("账户安全提醒", ((TextView) a.findViewById(R.id.title_tv)).getText().toString());
        Backend.assertAskedOverHttps();
    }

    @Test
    public void noNoticesKeepTheListShownToPullAgain() throws Exception {
        W5.signIn("13800000001");
        // All notices are removed before the screen opens. The test still expects the adapter to
        // hold at least one item and the refresh layout to stay visible.
        W5.server.store().list("notices").clear();
        AssistantNoticeActivity a = Robolectric.buildActivity(AssistantNoticeActivity.class).setup().get();
        W5.waitFor(() -> ((RecyclerView) a.findViewById(R.id.recycler)).getAdapter().getItemCount() > 0);
        assertEquals(android.view.View.VISIBLE, a.findViewById(R.id.smart_refresh).getVisibility());
    }

    @Test
    public void aFailedLoadOfTheGroupsInCommonEndsTheRefresh() throws Exception {
        W5.signIn("13800000001");
        // With the server stopped before the screen is built, the first load fails: a network
        // error toast appears and the refresh spinner must have stopped.
        W5.server.stop();
        CommentGroupActivity list = Robolectric.buildActivity(CommentGroupActivity.class,
                new Intent().putExtra("userId", "10002")).setup().get();
        W5.waitFor(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
        assertFalse(((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).isRefreshing());
    }

    @Test
    public void anEmptySecondPageKeepsTheTenNoticesShown() throws Exception {
        W5.signIn("13800000001");
        // Eight added notices plus the two already stored make the ten the first load is waited
        // for.
        for (int i = 0; i < 8; i++) {
            W5.server.store().list("notices").add(new com.alibaba.fastjson.JSONObject().fluentPut("title", "通知" + i));
        }
        AssistantNoticeActivity a = Robolectric.buildActivity(AssistantNoticeActivity.class).setup().get();
        W5.waitFor(() -> rows(a, R.id.recycler) == 10);
        // Registered only after the first page is shown, so it counts only notifications caused by
        // the load-more below.
        int[] answered = {0};
        ((RecyclerView) a.findViewById(R.id.recycler)).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                answered[0]++;
            }
        });
        // Load-more is triggered by calling the activity's callback directly with the refresh
        // layout instead of scrolling.
        a.onLoadmore(a.findViewById(R.id.smart_refresh));
        W5.waitFor(() -> answered[0] > 0);
        assertEquals(10, rows(a, R.id.recycler));
        assertEquals(android.view.View.VISIBLE, a.findViewById(R.id.smart_refresh).getVisibility());
    }

    @Test
    public void uncollectingACircleFromMoreRemovesItAndReloads() throws Exception {
        W5.signIn("13800000001");
        MyQuanMoreActivity a = Robolectric.buildActivity(MyQuanMoreActivity.class,
                new Intent().putExtra("type", "1").putExtra("title", "游戏")).setup().get();
        // Section type 1 starts with two entries on the more page.
        W5.waitFor(() -> rows(a, R.id.more_info_recycle) == 2);
        assertEquals(2, rows(a, R.id.more_info_recycle));
        // The first collect button found belongs to the top row. Afterwards the list must reload
        // to one row, and the first circle item in the store must no longer list 10001 among its
        // fans.
        W5.click(a.findViewById(R.id.btn_collect));
        W5.waitFor(() -> rows(a, R.id.more_info_recycle) == 1);
        assertEquals(1, rows(a, R.id.more_info_recycle));
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertTrue(!W5.server.store().list("circle_items").getJSONObject(0).getJSONArray("fans").contains("10001"));
    }
}
