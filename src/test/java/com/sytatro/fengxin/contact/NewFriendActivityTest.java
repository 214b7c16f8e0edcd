/*
 * Drives the 新的朋友 screen under Robolectric and checks both of its pages: friend requests and group
 * join requests. The server store is reached through ContactTestBase. Each test logs in and builds
 * NewFriendActivity, either through open or by hand, then waits for a list to fill. It then clicks
 * rows and compares the visible rows with the stored lists friend_applies, group_applies and
 * friends. The screen field holds the activity of the current test, so it is only valid after that
 * build. An empty page is recognised by its single row lacking the row ids, read through
 * emptyText.
 */
package com.sytatro.fengxin.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.chatuidemo.ui.AddContactActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sytatro.fengxin.Backend;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.ui.main.contact.NewFriendActivity;
import com.sytatro.fengxin.ui.main.message.ApplyAddFriendActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** C7–C9: 新的朋友 with its two pages, friend requests and requests to join 张三's group. */
public class NewFriendActivityTest extends ContactTestBase {

    /**
     * Set by open, or directly by tests that build the activity themselves; title, tab and pager
     * assertions read their views from it.
     */
    private NewFriendActivity screen;

    /**
     * Stores the activity in screen before looking up the list, so callers can use both. Callers
     * read getChildAt(0) right away, so they depend on the wait below having seen at least one
     * child.
     */
    private RecyclerView open(int listId) throws Exception {
        login("13800000001");
        screen = Robolectric.buildActivity(NewFriendActivity.class).setup().get();
        final RecyclerView list = screen.findViewById(listId);
        // Rows appear only after the load answers, so a child count of zero straight after setup
        // is expected and must be waited out.
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    /**
     * A row without this id makes findViewById return null and the cast-and-read throw, which is
     * why empty-view checks compare findViewById with null instead of calling this.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The text of the empty view the adapter shows in place of rows. */
    private static String emptyText(RecyclerView list) {
        // Follows first children down until a non-group view remains. For example, a row laid out
        // as a container holding a container holding a TextView yields that TextView. If the
        // innermost first child is not a TextView, the cast fails.
        View v = list.getChildAt(0);
        while (v instanceof ViewGroup) {
            v = ((ViewGroup) v).getChildAt(0);
        }
        return ((TextView) v).getText().toString();
    }

    /**
     * The lookup is directional: (10001, 10003) and (10003, 10001) are separate records, which is
     * why the agree test checks both orders. Returns null when no stored record matches.
     */
    private JSONObject friendOf(String userId, String friendId) {
        for (Object o : list("friends")) {
            JSONObject f = (JSONObject) o;
            if (userId.equals(f.getString("user_id")) && friendId.equals(f.getString("friend_id"))) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void c7_pagesAndAddFriend() throws Exception {
        open(R.id.newfriend_recycle);
        assertEquals("新的朋友", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        TextView right = screen.findViewById(R.id.tv_right);
        assertEquals("添加朋友", right.getText().toString());
        click(screen.findViewById(R.id.tv_group));
        // Tapping the group tab moves the pager to its second page, index 1; the friend page is
        // index 0.
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.apply_viewpager)).getCurrentItem());
        // The expected color is resolved from R.color, so the assertion follows the resource value
        // rather than a literal.
        assertEquals(screen.getResources().getColor(R.color.color_light_blue), ((TextView) screen.findViewById(R.id.tv_group)).getCurrentTextColor());
        click(right);
        // getNextStartedActivity removes the intent it returns, so only the start triggered by the
        // right button is read here.
        assertEquals(AddContactActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void c8_agreeingMakesBothFriends() throws Exception {
        RecyclerView list = open(R.id.newfriend_recycle);
        View row = list.getChildAt(0);
        assertEquals("王五", text(row, R.id.tv_name));
        assertEquals("我是王五", text(row, R.id.tv_content));
        // The wait needs both the stored friendship and the row's switch to its added marker,
        // since neither is guaranteed to land first.
        click(row.findViewById(R.id.btn_agree_add));
        waitFor(() -> friendOf("10001", "10003") != null && list.getChildAt(0).findViewById(R.id.tv_added).getVisibility() == View.VISIBLE);
        assertTrue(friendOf("10003", "10001") != null);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.btn_agree_add).getVisibility());
        // The request stays in the store with state "1" after agreeing; only deleting removes it.
        assertEquals("1", ((JSONObject) list("friend_applies").get(0)).getString("state"));
        Backend.assertAskedOverHttps();
    }

    @Test
    public void c8_requestSentFromAProfileIsListedForTheOtherUser() throws Exception {
        login("13800000003");
        ApplyAddFriendActivity apply = Robolectric.buildActivity(ApplyAddFriendActivity.class,
                new Intent().putExtra("user_id", "10002").putExtra("user_emchat_name", "fx10002")).setup().get();
        // The right title button submits the request. Waiting until the apply screen finishes
        // orders the second login after the submission.
        click(apply.findViewById(R.id.tv_right));
        waitFor(apply::isFinishing);
        login("13800000002");
        screen = Robolectric.buildActivity(NewFriendActivity.class).setup().get();
        final RecyclerView list = screen.findViewById(R.id.newfriend_recycle);
        // Unlike open, this also waits for a row carrying tv_name, so an empty-data row shown
        // before the load answers is not taken as content.
        waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_name) != null);
        assertEquals("王五", text(list.getChildAt(0), R.id.tv_name));
        assertEquals("我是王五", text(list.getChildAt(0), R.id.tv_content));
    }

    @Test
    public void c8_longPressDeletesTheRequest() throws Exception {
        RecyclerView list = open(R.id.newfriend_recycle);
        // A long press on a request row opens a confirm dialog; its positive button deletes the
        // request.
        list.getChildAt(0).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After deletion the adapter still has one child, the empty view without tv_name. A child
        // count of 1 alone would therefore not prove the request is gone.
        waitFor(() -> list("friend_applies").isEmpty() && list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.tv_name) == null);
        assertTrue(list("friend_applies").isEmpty());
        // Deleting a request must not create a friendship.
        assertNull(friendOf("10001", "10003"));
        assertEquals("暂无数据", emptyText(list));
    }

    @Test
    public void pullingDownReloadsBothPages() throws Exception {
        RecyclerView friends = open(R.id.newfriend_recycle);
        final RecyclerView groups = screen.findViewById(R.id.new_group_recycle);
        waitFor(() -> groups.getChildCount() > 0);
        // The store is edited while holding its monitor. One friend request is added and every
        // group request is removed before either page reloads.
        synchronized (server.store()) {
            JSONObject a = new JSONObject();
            a.put("id", "39001");
            a.put("user_id", "10002");
            a.put("to_user_id", "10001");
            a.put("message", "又是我");
            a.put("state", "0");
            list("friend_applies").add(a);
            list("group_applies").clear();
        }
        // Each list's parent is its SmartRefreshLayout, so autoRefresh there triggers the same
        // reload as a pull-down.
        for (View page : new View[]{friends, groups}) {
            ((SmartRefreshLayout) page.getParent()).autoRefresh();
        }
        // The friend page grows from 1 to 2 rows, and the group page falls back to its empty view,
        // which has no tv_btn.
        waitFor(() -> friends.getChildCount() == 2 && groups.getChildAt(0).findViewById(R.id.tv_btn) == null);
        // The request added before the refresh is listed first, ahead of the existing one.
        assertEquals("李四", text(friends.getChildAt(0), R.id.tv_name));
        assertEquals("暂无数据", emptyText(groups));
    }

    @Test
    public void c9_agreeingAddsTheAskerToTheGroup() throws Exception {
        login("13800000001");
        screen = Robolectric.buildActivity(NewFriendActivity.class).setup().get();
        click(screen.findViewById(R.id.tv_group));
        final RecyclerView list = screen.findViewById(R.id.new_group_recycle);
        waitFor(() -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        assertEquals("王五", text(row, R.id.tv_name));
        assertEquals("申请加入 同学群", text(row, R.id.tv_content));
        // tv_btn is the agree button of a join request. Agreeing removes the request from the
        // store and adds the asker to the members of g20002.
        click(row.findViewById(R.id.tv_btn));
        waitFor(() -> list("group_applies").isEmpty() && list.getChildAt(0).findViewById(R.id.tv_btn) == null);
        assertTrue(group("g20002").getJSONArray("members").contains("10003"));
        // Agreeing also adds the asker to the local contact list under chat name fx10003, using
        // the nickname the server holds.
        assertEquals("王五", DemoHelper.getInstance().getContactList().get("fx10003").getNickname());
        assertEquals("暂无数据", emptyText(list));
    }
}
