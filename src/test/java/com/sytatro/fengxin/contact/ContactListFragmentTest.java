/*
 * Drives the contacts tab of the main activity against the test server. contactsTab signs in,
 * switches tabs and waits until the adapter has more than one entry. Each test then clicks header
 * items, rows, the plus popup or the share item, and checks the next started intent, toasts, MMKV
 * or the chat SDK. The scanning tests go through scan, which feeds a QR result back as the capture
 * screen's result and returns what the tab starts next. The fields main, me and tab are set only
 * by contactsTab, so next and every tab lookup depend on it having run first.
 */
package com.sytatro.fengxin.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.chatuidemo.ui.AddContactActivity;
import com.hyphenate.chatuidemo.ui.GroupPickContactsActivity;
import com.hyphenate.chatuidemo.ui.GroupSimpleDetailActivity;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.ui.main.MainActivity;
import com.sytatro.fengxin.ui.main.contact.MyGroupsActivity;
import com.sytatro.fengxin.ui.main.contact.NewFriendActivity;
import com.sytatro.fengxin.ui.main.login.LoginBean;
import com.sytatro.fengxin.ui.main.message.UserInfoActivity;
import com.sytatro.fengxin.ui.main.scanner.CaptureActivity;
import com.sytatro.fengxin.ui.main.transferaccounts.TransferMoneyActivity;
import com.sytatro.fengxin.widget.EaseContactList;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** C1–C6: the contacts tab of the main screen, signed in as 张三 (friend: 李四, remark 小李). */
public class ContactListFragmentTest extends ContactTestBase {

    private MainActivity main;
    private LoginBean me;

    /** The contacts tab's own views (the messages tab has views with the same ids). */
    private View tab;

    /**
     * Returns the tab's ListView once the friends have loaded. Position 1 holds the server's
     * friend, and position 0 is an entry whose click starts nothing, as c1 checks.
     */
    private ListView contactsTab() throws Exception {
        me = login("13800000001");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tab_contact));
        waitFor(() -> main.findViewById(R.id.contact_list) != null);
        final ListView list = ((EaseContactList) main.findViewById(R.id.contact_list)).getListView();
        // Index 1 of the fragment list is taken as the contacts fragment. Its root view is then
        // used to find iv_btn_add and iv_to_search inside this tab, not the messages tab.
        tab = main.getSupportFragmentManager().getFragments().get(1).getView();
        // Waiting for a count above one, not just for an adapter, is what makes sure the server's
        // friend list has arrived.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        return list;
    }

    /**
     * Takes the next intent the main activity started, or null when none was started since the
     * last call. Each assertion therefore consumes exactly one launch.
     */
    private Intent next() {
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Grants the camera permission so the scan tap reaches the capture launch, opens the plus
     * popup, taps scan_tv and checks that CaptureActivity was requested. It then answers that
     * request with RESULT_OK, result_type 1 and the given text, and returns the intent the tab
     * started in reaction.
     */
    private Intent scan(String code) throws Exception {
        contactsTab();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(tab.findViewById(R.id.iv_btn_add));
        PopupWindow pop = shadowOf(main.getApplication()).getLatestPopupWindow();
        click(pop.getContentView().findViewById(R.id.scan_tv));
        Intent capture = next();
        assertEquals(CaptureActivity.class.getName(), capture.getComponent().getClassName());
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK,
                new Intent().putExtra("result_type", 1).putExtra("result_string", code));
        return next();
    }

    @Test
    public void c1_listsFriendsFromServerAndOpensProfile() throws Exception {
        ListView list = contactsTab();
        assertEquals(2, list.getAdapter().getCount());
        TextView name = list.getAdapter().getView(1, null, list).findViewById(R.id.name);
        assertEquals("李四", name.getText().toString());
        // Loading the friends also stores remarks in MMKV under USERREMARKNAMEINFO as JSON keyed
        // by chat name, here fx10002 mapped to its remark.
        assertTrue(MMKV.defaultMMKV().decodeString("USERREMARKNAMEINFO").contains("\"fx10002\":\"小李\""));
        // Row 1 opens the profile with the friend's chat name. Row 0 is clicked next and must
        // start nothing, which next() returning null shows.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent open = next();
        assertEquals(UserInfoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("fx10002", open.getStringExtra("user_emchat_name"));
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertNull(next());
    }

    @Test
    public void c2_headerEntriesOpenTheirScreens() throws Exception {
        ListView list = contactsTab();
        click(list.findViewById(R.id.item_new_friend));
        assertEquals(NewFriendActivity.class.getName(), next().getComponent().getClassName());
        click(list.findViewById(R.id.item_group_chat));
        assertEquals(MyGroupsActivity.class.getName(), next().getComponent().getClassName());
        click(tab.findViewById(R.id.iv_to_search));
        assertEquals(AddContactActivity.class.getName(), next().getComponent().getClassName());
        click(list.findViewById(R.id.item_tag));
        assertEquals("标签功能正在开发中,敬请期待", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void c3_plusMenuClosesAndStartsGroupChat() throws Exception {
        contactsTab();
        click(tab.findViewById(R.id.iv_btn_add));
        PopupWindow pop = shadowOf(main.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        click(pop.getContentView().findViewById(R.id.group_chat_ly));
        assertFalse(pop.isShowing());
        assertEquals(GroupPickContactsActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void c4_scannedUserCodeOpensTheUser() throws Exception {
        // qrText builds the code the server issues. Type 1 with user id 10002 must open the
        // profile screen with userId 10002.
        Intent open = scan(apiserver.AccountRoutes.qrText(server.store(), "1", "10002"));
        assertEquals(UserInfoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("10002", open.getStringExtra("userId"));
    }

    @Test
    public void c4_scannedGroupCodeOpensTheGroupAndBadCodeIsRefused() throws Exception {
        // A type 2 code with a group id opens the group's detail screen. The popup is then
        // reopened through its scan_ly container instead of scan_tv, and a result string the
        // screen cannot parse is refused with a toast.
        Intent open = scan(apiserver.AccountRoutes.qrText(server.store(), "2", "g20002"));
        assertEquals(GroupSimpleDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("g20002", open.getStringExtra("groupId"));
        click(tab.findViewById(R.id.iv_btn_add));
        click(shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.scan_ly));
        shadowOf(main).receiveResult(next(), Activity.RESULT_OK,
                new Intent().putExtra("result_type", 1).putExtra("result_string", "noparams-liuniu"));
        assertEquals("二维码数据异常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void c5_transferAfterScanSendsTransferMessage() throws Exception {
        // A type 3 code opens the transfer screen for that user with type 2 in the intent.
        Intent transfer = scan(apiserver.AccountRoutes.qrText(server.store(), "3", "10002"));
        assertEquals(TransferMoneyActivity.class.getName(), transfer.getComponent().getClassName());
        assertEquals("10002", transfer.getStringExtra("user_chat_name"));
        assertEquals(2, transfer.getIntExtra("type", 0));
        // This simulates the transfer screen's reply with result code 25. The tab must then send a
        // text message to the chat named in the extras, with the transfer flag, amount, record id
        // and the signed-in user's id as sendUser.
        shadowOf(main).receiveResult(transfer, 25, new Intent().putExtra("trans_record_id", "77")
                .putExtra("instruction", "饭钱").putExtra("money", "12.50").putExtra("user_chat_name", "fx10002"));
        EMConversation chat = EMClient.getInstance().chatManager().getConversation("fx10002");
        assertNotNull(chat);
        EMMessage sent = chat.getLastMessage();
        assertEquals("[转账]", ((EMTextMessageBody) sent.getBody()).getMessage());
        assertTrue(sent.getBooleanAttribute("action_contact_transfer", false));
        assertEquals("12.50", sent.getStringAttribute("transferAmount", null));
        assertEquals("77", sent.getStringAttribute("transferId", null));
        assertEquals(me.getUser_id(), sent.getStringAttribute("sendUser", null));
    }

    @Test
    public void c6_shareToWeChatGoesThroughTheSdk() throws Exception {
        // The log is cleared first, so only the share click can produce the sendReq failed line
        // the test looks for.
        ShadowLog.clear();
        ListView list = contactsTab();
        click(list.findViewById(R.id.share_to_wx));
        // The real SDK builds the request, then finds no WeChat app to hand it to.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("sendReq failed")));
    }
}
