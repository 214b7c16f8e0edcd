/*
 * Signs in 13800000002, opens the my-groups screen and waits for the first row. It then checks the
 * title and the first group's name, and that tapping the row starts the chat screen for that
 * group.
 */
package com.sytatro.fengxin.contact;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.ui.main.contact.MyGroupsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** C10: 群聊, the groups 李四 is in; a tap opens the group chat. */
public class MyGroupsActivityTest extends ContactTestBase {

    @Test
    public void c10_listsMyGroupsAndOpensTheGroupChat() throws Exception {
        login("13800000002");
        MyGroupsActivity screen = Robolectric.buildActivity(MyGroupsActivity.class).setup().get();
        final RecyclerView list = screen.findViewById(R.id.group_recycle);
        waitFor(() -> list.getChildCount() > 0);
        assertEquals("群聊", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("临沂美食群", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // The click goes to the row view itself, so the adapter's row listener is what starts the
        // chat.
        list.getChildAt(0).performClick();
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat screen gets chatType 2, and the group's chat id arrives under the userId key,
        // not a groupId key.
        assertEquals(2, chat.getIntExtra("chatType", 0));
        assertEquals("g7002", chat.getStringExtra("userId"));
    }
}
