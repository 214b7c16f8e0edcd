/*
 * Checks NearGroupActivity's list of nearby groups against a new ApiServer: nearest first,
 * filtering by the search box, the empty view for no match, opening a group and paging on pull-up.
 * Each test signs in, builds the activity and polls the adapter count, then reads rows after
 * FindTestSupport.row lays the list out. The paging test clears the stored latitude so one
 * load-more fails. It then restores the latitude and expects the next pull to load the page that
 * failed.
 */
package com.sytatro.fengxin.find;

import static com.sytatro.fengxin.find.FindTestSupport.signIn;
import static com.sytatro.fengxin.find.FindTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.quanliao.ui.main.find.neargroup.NearGroupActivity;
import com.hyphenate.chatuidemo.ui.GroupSimpleDetailActivity;
import com.sytatro.fengxin.Backend;
import com.sytatro.fengxin.R;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

/** A20: nearby groups, nearest first; the search box filters by name; a tap opens the group. */
@RunWith(RobolectricTestRunner.class)
public class NearGroupActivityTest {

    /**
     * Lays the list out and reads the row's tv_name; a row without that id, such as the empty
     * view, throws.
     */
    private static String name(RecyclerView rv, int i) {
        BaseViewHolder row = FindTestSupport.row(rv, i);
        return ((TextView) row.getView(R.id.tv_name)).getText().toString();
    }

    @Test
    public void listSearchAndOpen() throws Exception {
        signIn("13800000001");
        NearGroupActivity activity = Robolectric.buildActivity(NearGroupActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // The store the server starts with holds three groups with positions.
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("临沂跑步群", name(rv, 0));
        // With nearest first, the group listed last is the farthest from the device position.
        assertEquals("上海读书会", name(rv, 2));

        ((EditText) activity.findViewById(R.id.et_seach)).setText("美食");
        // Typing alone filters the list; the wait covers the reload that follows the text change.
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("临沂美食群", name(rv, 0));
        FindTestSupport.row(rv, 0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupSimpleDetailActivity.class.getName(), next.getComponent().getClassName());
        // The group is passed by its chat id under the extra groupId.
        assertEquals("g7002", next.getStringExtra("groupId"));
        GroupSimpleDetailActivity group = Robolectric.buildActivity(GroupSimpleDetailActivity.class, next).setup().get();
        TextView name = group.findViewById(R.id.tv_group_name);
        // The detail screen loads the name itself; contentEquals compares the CharSequence without
        // converting it.
        waitFor(() -> "临沂美食群".contentEquals(name.getText()));
        Backend.assertAskedOverHttps();
    }

    @Test
    public void noMatchShowsTheEmptyView() throws Exception {
        signIn("13800000001");
        NearGroupActivity activity = Robolectric.buildActivity(NearGroupActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        ((EditText) activity.findViewById(R.id.et_seach)).setText("没有这个群");
        // No match leaves one item, the empty view, whose first child holds the text.
        waitFor(() -> rv.getAdapter().getItemCount() == 1 && FindTestSupport.row(rv, 0).itemView.findViewById(R.id.tv_name) == null);
        assertEquals("暂无数据", ((TextView) ((android.view.ViewGroup) FindTestSupport.row(rv, 0).itemView).getChildAt(0)).getText().toString());
    }

    /** Pulls up at the end of the list, laid out 300 px high, as a user asking for more. */
    private static void pullUp(RecyclerView rv) {
        // At 300 px the list is shorter than its ten rows, so scrolling can reach the end; row()
        // instead lays out 4000 px, where nothing scrolls.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 300);
        // Scrolling far up and then far down lands on the last row, the position that triggers a
        // load-more.
        rv.scrollBy(0, -100000);
        rv.scrollBy(0, 100000);
    }

    @Test
    public void aFailedLoadMoreFetchesThatPageOnTheNextPull() throws Exception {
        ApiServer server = signIn("13800000001");
        // Adds ten groups at one position north of the device, so the first page is full and a
        // second one exists.
        for (int i = 0; i < 10; i++) {
            JSONObject group = new JSONObject();
            group.put("group_emchat_id", "gn" + i);
            group.put("group_name", "附近群" + i);
            group.put("group_logo", "/files/avatar/10001.png");
            group.put("lat", 36.0);
            group.put("lng", 118.35);
            server.store().list("groups").add(group);
        }
        NearGroupActivity activity = Robolectric.buildActivity(NearGroupActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // Ten of the thirteen stored groups arrive on the first page.
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        // Without a latitude, the next load-more fails with a missing-parameter toast.
        MMKV.defaultMMKV().encode("lat", "");
        pullUp(rv);
        waitFor(() -> "缺少参数: lat".equals(ShadowToast.getTextOfLatestToast()));
        MMKV.defaultMMKV().encode("lat", "35.1");
        pullUp(rv);
        // After the latitude is restored, the retry brings the remaining three, so 10 + 3 = 13.
        // This only holds if the failed attempt did not advance the page.
        waitFor(() -> rv.getAdapter().getItemCount() == 13);
        assertEquals(13, rv.getAdapter().getItemCount());
    }
}
