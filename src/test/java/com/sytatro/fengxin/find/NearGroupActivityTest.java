package com.sytatro.fengxin.find;

import static com.sytatro.fengxin.find.FindTestSupport.signIn;
import static com.sytatro.fengxin.find.FindTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.quanliao.ui.main.find.neargroup.NearGroupActivity;
import com.hyphenate.chatuidemo.ui.GroupSimpleDetailActivity;
import com.sytatro.fengxin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A20: nearby groups, nearest first; the search box filters by name; a tap opens the group. */
@RunWith(RobolectricTestRunner.class)
public class NearGroupActivityTest {

    private static String name(RecyclerView rv, int i) {
        BaseViewHolder row = FindTestSupport.row(rv, i);
        return ((TextView) row.getView(R.id.tv_name)).getText().toString();
    }

    @Test
    public void listSearchAndOpen() throws Exception {
        signIn("13800000001");
        NearGroupActivity activity = Robolectric.buildActivity(NearGroupActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("临沂跑步群", name(rv, 0));
        assertEquals("上海读书会", name(rv, 2));

        ((EditText) activity.findViewById(R.id.et_seach)).setText("美食");
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("临沂美食群", name(rv, 0));
        FindTestSupport.row(rv, 0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupSimpleDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("g7002", next.getStringExtra("groupId"));
        GroupSimpleDetailActivity group = Robolectric.buildActivity(GroupSimpleDetailActivity.class, next).setup().get();
        TextView name = group.findViewById(R.id.tv_group_name);
        waitFor(() -> "临沂美食群".contentEquals(name.getText()));
    }

    @Test
    public void noMatchShowsTheEmptyView() throws Exception {
        signIn("13800000001");
        NearGroupActivity activity = Robolectric.buildActivity(NearGroupActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        ((EditText) activity.findViewById(R.id.et_seach)).setText("没有这个群");
        waitFor(() -> rv.getAdapter().getItemCount() == 1 && FindTestSupport.row(rv, 0).itemView.findViewById(R.id.tv_name) == null);
        assertEquals("暂无数据", ((TextView) ((android.view.ViewGroup) FindTestSupport.row(rv, 0).itemView).getChildAt(0)).getText().toString());
    }
}
