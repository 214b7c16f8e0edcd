/*
 * Tests the group detail screen in both roles. open signs in by mobile, builds the screen for a
 * group id and waits until the name field is filled from the server. As owner of g20002, the quit
 * button is hidden, saving a new name updates the server record, and dissolving removes the
 * record. As a member of g20001, the dissolve and admin entries are hidden, and quitting removes
 * the member on the server and the local conversation.
 */
package com.sytatro.fengxin.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.ui.main.contact.GroupDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** C15: a group's info, editing it, dissolving it (owner 张三) and quitting it (member 李四). */
public class GroupDetailActivityTest extends ContactTestBase {

    private GroupDetailActivity open(String mobile, String groupId) throws Exception {
        login(mobile);
        final GroupDetailActivity screen = Robolectric.buildActivity(GroupDetailActivity.class,
                new Intent().putExtra("groupId", groupId)).setup().get();
        // A non-empty name field marks that the group info has loaded. A group with an empty name
        // would make this wait run its full 2 s.
        waitFor(() -> ((EditText) screen.findViewById(R.id.et_group_name)).getText().length() > 0);
        return screen;
    }

    @Test
    public void c15_ownerEditsAndDissolvesTheGroup() throws Exception {
        final GroupDetailActivity screen = open("13800000001", "g20002");
        assertEquals("同学群", ((EditText) screen.findViewById(R.id.et_group_name)).getText().toString());
        assertEquals("群成员(2)", ((TextView) screen.findViewById(R.id.tv_member_count)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.btn_quit).getVisibility());
        ((EditText) screen.findViewById(R.id.et_group_name)).setText("老同学群");
        click(screen.findViewById(R.id.btn_save));
        waitFor(() -> "老同学群".equals(group("g20002").getString("group_name")));
        // Saving a new name leaves the group's description on the server as it was.
        assertEquals("老同学", group("g20002").getString("group_about"));
        click(screen.findViewById(R.id.btn_dissolve));
        waitFor(screen::isFinishing);
        assertNull(group("g20002"));
        assertEquals("群已解散", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void c15_memberQuitsAndLosesTheConversation() throws Exception {
        final GroupDetailActivity screen = open("13800000002", "g20001");
        // The conversation is created locally first, so the later check shows that quitting
        // deletes it, not that it never existed.
        EMClient.getInstance().chatManager().getConversation("g20001", EMConversation.EMConversationType.GroupChat, true);
        assertEquals(View.GONE, screen.findViewById(R.id.btn_dissolve).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_group_admin).getVisibility());
        click(screen.findViewById(R.id.btn_quit));
        waitFor(screen::isFinishing);
        assertFalse(group("g20001").getJSONArray("members").contains("10002"));
        assertFalse(EMClient.getInstance().chatManager().getAllConversations().containsKey("g20001"));
        assertEquals("已退出群聊", ShadowToast.getTextOfLatestToast());
    }
}
