/*
 * Tests the group-management screen of group g20002, reached the way a user reaches it. open signs
 * in 13800000001, builds the group's detail screen, optionally renames the group and saves. It
 * then clicks the admin entry and builds GroupAdminActivity from the intent the detail screen
 * started. Tests toggle the screen's switches and read the server's group record, copy the group
 * and compare the copy with the chat SDK's group, and check the admin and owner entries. Two more
 * tests drive AdminUpActivity and GroupMember2Activity directly, and confirm presses the positive
 * button of the latest dialog.
 */
package com.sytatro.fengxin.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.ui.main.contact.AdminUpActivity;
import com.sytatro.fengxin.ui.main.contact.GroupAdminActivity;
import com.sytatro.fengxin.ui.main.contact.GroupDetailActivity;
import com.sytatro.fengxin.ui.main.contact.GroupMember2Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** C12–C14: 群管理 of 张三's group 同学群 (members 张三, 李四), reached from the group's detail screen. */
public class GroupAdminActivityTest extends ContactTestBase {

    /**
     * Set by open and read by the tests that call it.
     */
    private GroupAdminActivity admin;

    private GroupAdminActivity open() throws Exception {
        return open(null);
    }

    /** With a new name, 保存 on the detail screen renames the group first. */
    private GroupAdminActivity open(String newName) throws Exception {
        login("13800000001");
        final GroupDetailActivity detail = Robolectric.buildActivity(GroupDetailActivity.class,
                new Intent().putExtra("groupId", "g20002")).setup().get();
        // The name field is filled only after the group loads. Waiting on it makes sure the detail
        // screen has its data before the rename or the admin click.
        waitFor(() -> ((EditText) detail.findViewById(R.id.et_group_name)).getText().length() > 0);
        if (newName != null) {
            ((EditText) detail.findViewById(R.id.et_group_name)).setText(newName);
            click(detail.findViewById(R.id.btn_save));
            // Both conditions must hold: the server has the new name, and the progress dialog is
            // gone. Only then does the next click go to the detail screen.
            waitFor(() -> newName.equals(group("g20002").getString("group_name")) && !ShadowDialog.getLatestDialog().isShowing());
        }
        click(detail.findViewById(R.id.tv_group_admin));
        // The admin screen is built from the intent the detail screen launched, so it gets exactly
        // the extras that screen passes.
        Intent intent = shadowOf(detail).getNextStartedActivity();
        admin = Robolectric.buildActivity(GroupAdminActivity.class, intent).setup().get();
        return admin;
    }

    /**
     * Works only when the latest dialog is a support AlertDialog; any other dialog type fails the
     * cast.
     */
    private void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void c12_switchesChangeTheGroup() throws Exception {
        open();
        final JSONObject g = group("g20002");
        // g is the object held in the store's list, so the checks rely on the server updating it
        // in place. rl_group_msg sets is_auther to 1, rl_jinyan sets stopper to 1, and
        // rl_near_show sets open_nearby to 0 and is_protect to 2.
        click(admin.findViewById(R.id.rl_group_msg));
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", g.getString("is_auther"));
        click(admin.findViewById(R.id.rl_jinyan));
        waitFor(() -> "已开启全员禁言".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", g.getString("stopper"));
        click(admin.findViewById(R.id.rl_near_show));
        waitFor(() -> g.getIntValue("open_nearby") == 0);
        assertEquals("2", g.getString("is_protect"));
    }

    @Test
    public void c13_copyAfterARenameMakesANewGroupWithTheNewNameAndTheSameMembers() throws Exception {
        open("老同学群");
        // The count is taken before the copy, so the new group is expected at index groups, the
        // end of the list.
        int groups = list("groups").size();
        click(admin.findViewById(R.id.tv_copy));
        confirm();
        waitFor(() -> list("groups").size() == groups + 1);
        JSONObject copy = (JSONObject) list("groups").get(groups);
        assertEquals("老同学群", copy.getString("group_name"));
        assertEquals("10001", copy.getString("owner"));
        // The copy keeps the owner and member ids, and the chat group created for it has the
        // renamed name and the same members with the fx prefix.
        assertEquals(Arrays.asList("10001", "10002"), copy.getJSONArray("members"));
        EMGroup chatGroup = EMClient.getInstance().groupManager().getGroup(copy.getString("group_emchat_id"));
        assertNotNull(chatGroup);
        assertEquals("老同学群", chatGroup.getGroupName());
        assertEquals(Arrays.asList("fx10001", "fx10002"), chatGroup.getMembers());
    }

    @Test
    public void c14_adminAndOwnerEntriesOpenTheirScreens() throws Exception {
        open();
        // The admin entry passes the group id and the signed-in user's chat name. The owner entry
        // opens the member list with type 3.
        click(admin.findViewById(R.id.tv_admin));
        Intent up = shadowOf(admin).getNextStartedActivity();
        assertEquals(AdminUpActivity.class.getName(), up.getComponent().getClassName());
        assertEquals("g20002", up.getStringExtra("groupId"));
        assertEquals("fx10001", up.getStringExtra("user_emchat_name"));
        click(admin.findViewById(R.id.tv_owner));
        Intent owner = shadowOf(admin).getNextStartedActivity();
        assertEquals(GroupMember2Activity.class.getName(), owner.getComponent().getClassName());
        assertEquals("3", owner.getStringExtra("type"));
    }

    @Test
    public void adminUpMakesAMemberAManager() throws Exception {
        login("13800000001");
        AdminUpActivity screen = Robolectric.buildActivity(AdminUpActivity.class, new Intent()
                .putExtra("groupId", "g20002").putExtra("user_emchat_name", "fx10001")).setup().get();
        final ListView list = screen.findViewById(R.id.lv_members);
        // The fx10001 user passed in is left out of the list, so one member remains. Tapping it
        // adds the manager label to that row and puts 10002 into the server's managers.
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("李四", list.getAdapter().getItem(0));
        list.performItemClick(null, 0, 0);
        waitFor(() -> "李四（管理员）".equals(list.getAdapter().getItem(0)));
        assertTrue(group("g20002").getJSONArray("managers").contains("10002"));
    }

    @Test
    public void ownerIsTransferredAndOnlyTheOwnerMayDoIt() throws Exception {
        // First a member who is not the owner attempts the transfer, and after the confirm the
        // server refuses it with a toast. Then the owner does it: the screen finishes and owner
        // becomes 10002.
        login("13800000002");
        GroupMember2Activity byMember = Robolectric.buildActivity(GroupMember2Activity.class, new Intent()
                .putExtra("groupId", "g20002").putExtra("type", "3")).setup().get();
        final ListView others = byMember.findViewById(R.id.lv_members);
        waitFor(() -> others.getAdapter().getCount() == 1);
        others.performItemClick(null, 0, 0);
        confirm();
        waitFor(() -> "只有群主可以操作".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("只有群主可以操作", ShadowToast.getTextOfLatestToast());

        login("13800000001");
        final GroupMember2Activity screen = Robolectric.buildActivity(GroupMember2Activity.class, new Intent()
                .putExtra("groupId", "g20002").putExtra("type", "3")).setup().get();
        final ListView list = screen.findViewById(R.id.lv_members);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("李四", list.getAdapter().getItem(0));
        list.performItemClick(null, 0, 0);
        confirm();
        waitFor(screen::isFinishing);
        assertEquals("10002", group("g20002").getString("owner"));
        assertEquals("群主已转让", ShadowToast.getTextOfLatestToast());
    }
}
