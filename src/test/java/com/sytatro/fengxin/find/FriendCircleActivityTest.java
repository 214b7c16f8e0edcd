package com.sytatro.fengxin.find;

import static com.sytatro.fengxin.find.FindTestSupport.signIn;
import static com.sytatro.fengxin.find.FindTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.ui.main.find.friendcircle.FriendCircleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A10: the friend circle of the user given by "userId" lists that user's posts. */
@RunWith(RobolectricTestRunner.class)
public class FriendCircleActivityTest {

    @Test
    public void showsTheUsersPosts() throws Exception {
        signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendCircleActivity.class).putExtra("userId", "10002");
        FriendCircleActivity activity = Robolectric.buildActivity(FriendCircleActivity.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        assertEquals(2, rv.getAdapter().getItemCount());
        BaseViewHolder row = FindTestSupport.row(rv, 0);
        assertEquals("李四", ((TextView) row.getView(R.id.tv_nick)).getText().toString());
        assertEquals("♥ 王五", ((TextView) row.getView(R.id.tv_likes)).getText().toString());
        assertEquals("王五: 风景真好", ((TextView) row.getView(R.id.tv_comments)).getText().toString());
    }
}
