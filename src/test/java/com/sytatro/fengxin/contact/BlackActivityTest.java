/*
 * Seeds the server's blacklist with one entry from user 10001 to 10003, signs in by mobile and
 * opens the blacklist screen. After the first row shows the blocked user's name, clicking its
 * remove view must delete the entry on the server. It must also leave the list with one child that
 * has no name view, and show a toast.
 */
package com.sytatro.fengxin.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.ui.main.mine.setting.black.BlackActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** 黑名单: lists the server's entry for 张三, "移出" removes it there and empties the list. */
public class BlackActivityTest extends ContactTestBase {

    @Test
    public void listsAndRemoves() throws Exception {
        login("13800000001");
        JSONObject b = new JSONObject();
        b.put("user_id", "10001");
        b.put("black_user_id", "10003");
        // The entry is added before the activity is built, because the screen fetches the list
        // when it starts.
        list("blacklist").add(b);
        BlackActivity screen = Robolectric.buildActivity(BlackActivity.class).setup().get();
        final RecyclerView list = screen.findViewById(R.id.black_recycle);
        waitFor(() -> list.getChildCount() > 0);
        assertEquals("黑名单", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("王五", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        click(list.getChildAt(0).findViewById(R.id.tv_remove));
        // After removal the list still has one child, but that child lacks tv_name. This is how
        // the test tells the row left after removal from a contact row.
        waitFor(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.tv_name) == null);
        assertTrue(list("blacklist").isEmpty());
        assertEquals("已移出黑名单", ShadowToast.getTextOfLatestToast());
    }
}
