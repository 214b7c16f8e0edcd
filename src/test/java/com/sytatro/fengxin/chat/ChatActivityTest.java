/*
 * Drives the chat screen against the local server and the chat SDK. Each test begins with
 * ChatSupport.start for user 10001, may add messages from another user with sendAs, and opens a
 * conversation with openChat, which returns the message list. Rows are read as their texts joined
 * by "|" and checked for substrings. Taps follow the intents the screen started.
 * ChatSupport.signIn switches user mid-test, so both sides of a red packet, transfer or group
 * message can be checked.
 */
package com.sytatro.fengxin.chat;

import static com.sytatro.fengxin.chat.ChatSupport.idle;
import static com.sytatro.fengxin.chat.ChatSupport.sendAs;
import static com.sytatro.fengxin.chat.ChatSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.hyphenate.easeui.domain.EaseUser;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.redpacket.Red;
import com.sytatro.fengxin.ui.main.contact.GroupDetailActivity;
import com.sytatro.fengxin.ui.main.contact.red.GroupRedActivity;
import com.sytatro.fengxin.ui.main.contact.red.RedActivity;
import com.sytatro.fengxin.ui.main.mine.collect.CollectActivity;
import com.sytatro.fengxin.ui.main.redpacket.HowMoneyCountGameActivity;
import com.sytatro.fengxin.ui.main.redpacket.NiuNiuGameActivity;
import com.sytatro.fengxin.ui.main.redpacket.RedPaketDetailActivity;
import com.sytatro.fengxin.ui.main.redpacket.SendRedpackActivity;
import com.sytatro.fengxin.ui.main.redpacket.SetThunderGameActivity;
import com.sytatro.fengxin.ui.main.redpacket.VeryHappyGameActivity;
import com.sytatro.fengxin.ui.main.transferaccounts.TransferMoneyActivity;
import com.sytatro.fengxin.util.EventBusUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * C20, C21, F3, D15: the app's own message rows in the chat screen and their taps (a red packet taken, a
 * transfer accepted); its red-packet, transfer, card, collection, game and group entries.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /**
     * The screen opened last. Every openChat replaces it, so intents are always read from the
     * newest screen.
     */
    private ChatActivity chat;

    /**
     * Opens a chat with the user id as the only extra.
     */
    private ListView openChat(String with) {
        return openChat(new Intent().putExtra("userId", with));
    }

    private ListView openChat(Intent intent) {
        // Builds the activity through its whole lifecycle, then idles so the loaded messages are
        // bound before the list is returned.
        chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        idle();
        return chat.findViewById(R.id.chat_list);
    }

    /**
     * Reads only the rows the ListView has laid out as children. Each row becomes its texts joined
     * by "|", e.g. "¥300.00|已被领取-房租".
     */
    private static List<String> rows(ListView list) {
        List<String> all = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            all.add(String.join("|", texts(list.getChildAt(i))));
        }
        return all;
    }

    /** The user and the amount of the server's latest bill. */
    private static String lastBill() {
        // Takes the last element of the server's bills list, e.g. "10002 8.00". An empty list
        // would fail on index -1.
        JSONArray bills = ChatSupport.server.store().list("bills");
        return bills.getJSONObject(bills.size() - 1).getString("user_id") + " " + bills.getJSONObject(bills.size() - 1).getString("amount");
    }

    private static EMMessage transfer(String amount, String title, String sendUser, boolean open) {
        // Addressed to whichever of fx10001 and fx10002 is not the current user, so one builder
        // serves messages sent in either direction.
        EMMessage m = EMMessage.createTxtSendMessage("[转账]", "fx10001".equals(EMClient.getInstance().getCurrentUser()) ? "fx10002" : "fx10001");
        m.setAttribute("action_contact_transfer", true);
        // The id is derived from the amount, so "t300.00". The accept test overwrites it with the
        // id the server returned.
        m.setAttribute("transferId", "t" + amount);
        m.setAttribute("transferAmount", amount);
        m.setAttribute("transferTitle", title);
        m.setAttribute("sendUser", sendUser);
        // true marks the transfer as already taken, which the first row in transferBubbles expects
        // to show as taken.
        m.setAttribute("action_contact_transfer_isopen", open);
        return m;
    }

    @Test
    public void transferBubbles() {
        ChatSupport.start("10001");
        // Saving 李四 as contact fx10002 is what gives the screen title checked below.
        EaseUser li = new EaseUser("fx10002");
        li.setNickname("李四");
        DemoHelper.getInstance().saveContact(li);
        // One transfer is sent by 10001 and one received from fx10002, so the list holds an
        // outgoing bubble and then an incoming one.
        EMClient.getInstance().chatManager().sendMessage(transfer("300.00", "房租", "10001", true));
        sendAs("fx10002", () -> transfer("12.50", "饭钱", "10002", false));
        ListView list = openChat("fx10002");

        assertEquals("李四", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        List<String> rows = rows(list);
        assertEquals(2, rows.size());
        // A taken transfer shows its title after 已被领取-, while an open one shows the title alone.
        assertTrue(rows.get(0), rows.get(0).contains("¥300.00|已被领取-房租"));
        assertTrue(rows.get(1), rows.get(1).contains("¥12.50|饭钱"));
        // The delivered outgoing bubble shows neither a spinner nor a status icon.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.progress_bar).getVisibility());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.msg_status).getVisibility());
    }

    @Test
    public void redPacketNoticeAndCardBubblesWithTheirTaps() {
        ChatSupport.start("10001");
        // Three received messages, each with the attribute flag that picks its row type: red
        // packet, red-packet-taken notice and card.
        sendAs("fx10002", () -> {
            EMMessage m = EMMessage.createTxtSendMessage("[红包]", "fx10001");
            m.setAttribute("is_red_packet", true);
            m.setAttribute("redId", "r77");
            m.setAttribute("redTitle", "新年快乐");
            return m;
        });
        sendAs("fx10002", () -> {
            EMMessage m = EMMessage.createTxtSendMessage("[红包]", "fx10001");
            m.setAttribute("is_red_packet_ack", true);
            m.setAttribute("redId", "r76");
            m.setAttribute("sendUser", "10001");
            m.setAttribute("sendNick", "张三");
            m.setAttribute("receiveUser", "10002");
            m.setAttribute("receiveNick", "李四");
            return m;
        });
        sendAs("fx10002", () -> {
            EMMessage m = EMMessage.createTxtSendMessage("[名片]", "fx10001");
            m.setAttribute("is_card", true);
            m.setAttribute("card_user_id", "10003");
            m.setAttribute("card_nickname", "王五");
            return m;
        });
        ListView list = openChat("fx10002");

        List<String> rows = rows(list);
        assertTrue(rows.get(0), rows.get(0).contains("新年快乐|领取红包"));
        // The notice names the receiver from receiveNick, seen from the sender 10001's side.
        assertTrue(rows.get(1), rows.get(1).contains("李四领取了你的红包"));
        assertTrue(rows.get(2), rows.get(2).contains("王五|个人名片"));

        // Tapping the notice opens the packet detail for its redId.
        list.getChildAt(1).findViewById(R.id.bubble).performClick();
        Intent detail = shadowOf(chat).getNextStartedActivity();
        assertEquals("com.sytatro.fengxin.ui.main.redpacket.RedPaketDetailActivity", detail.getComponent().getClassName());
        assertEquals("r76", detail.getStringExtra("redId"));
        // Tapping the card opens the profile of card_user_id, not of the message's sender.
        list.getChildAt(2).findViewById(R.id.bubble).performClick();
        Intent profile = shadowOf(chat).getNextStartedActivity();
        assertEquals("com.sytatro.fengxin.ui.main.message.UserInfoActivity", profile.getComponent().getClassName());
        assertEquals("10003", profile.getStringExtra("userId"));
    }

    @Test
    public void theOtherUserTakesTheRedPacketAndBothSeeTheNotice() throws Exception {
        ChatSupport.start("10001");
        // The packet is first created on the server for 8 with pay password 123456. The id
        // returned under info is carried in the message.
        String redId = ((JSONObject) Red.api("13800000001", "/Api/Gift/outRed", "user_emchat_name", "fx10002", "money", "8",
                "pay_pwd", "123456")).getString("info");
        EMMessage packet = EMMessage.createTxtSendMessage("[红包]", "fx10002");
        packet.setAttribute("is_red_packet", true);
        packet.setAttribute("redId", redId);
        packet.setAttribute("sendUser", "10001");
        packet.setAttribute("nickname", "张三");
        EMClient.getInstance().chatManager().sendMessage(packet);
        // Waits for the SDK to report the send, so the receiver's copy exists before the user is
        // switched.
        ChatSupport.waitFor(() -> packet.status() == EMMessage.Status.SUCCESS);
        ListView list = openChat("fx10002");
        // For the sender, a tap only leads to the packet's detail.
        list.getChildAt(0).findViewById(R.id.bubble).performClick();
        assertEquals(redId, shadowOf(chat).getNextStartedActivity().getStringExtra("redId"));

        // As 10002, the tap claims the packet. That adds a notice row, moves 8.00 into the balance
        // (100.00 + 8.00 = 108.00) and writes a bill for 10002.
        ChatSupport.signIn("10002");
        ListView other = openChat("fx10001");
        other.getChildAt(0).findViewById(R.id.bubble).performClick();
        ChatSupport.waitFor(() -> other.getChildCount() == 2);
        Intent detail = shadowOf(chat).getNextStartedActivity();
        assertEquals(RedPaketDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(redId, detail.getStringExtra("redId"));
        assertTrue(rows(other).get(1), rows(other).get(1).contains("你领取了张三的红包"));
        assertEquals("108.00", ChatSupport.server.store().user("10002").getString("user_balance"));
        assertEquals("10002 8.00", lastBill());

        // A second tap by the same user is refused with a toast, but the detail still opens.
        other.getChildAt(0).findViewById(R.id.bubble).performClick();
        ChatSupport.waitFor(() -> "你已领取过这个红包".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(redId, shadowOf(chat).getNextStartedActivity().getStringExtra("redId"));

        // Back as the sender, the taken notice has reached this side too.
        ChatSupport.signIn("10001");
        ListView mine = openChat("fx10002");
        assertTrue(rows(mine).get(1), rows(mine).get(1).contains("李四领取了你的红包"));
    }

    @Test
    public void thePayeeAcceptsTheTransferAndBothSeeItClaimed() throws Exception {
        ChatSupport.start("10001");
        // The transfer endpoint's answer is used whole as the transfer id.
        String id = String.valueOf(Red.api("13800000001", "/Api/Payment/transferAccounts", "user_emchat_name", "fx10002", "money", "12",
                "transfer_notes", "饭钱", "pay_pwd", "123456"));
        EMMessage sent = transfer("12.00", "饭钱", "10001", false);
        // The server's id replaces the "t12.00" set by transfer(), so accepting names a transfer
        // the server knows.
        sent.setAttribute("transferId", id);
        EMClient.getInstance().chatManager().sendMessage(sent);
        ChatSupport.waitFor(() -> sent.status() == EMMessage.Status.SUCCESS);

        ChatSupport.signIn("10002");
        ListView list = openChat("fx10001");
        // The payee's tap accepts. The original row turns to 已被领取, a 已收钱 row is added, and the
        // balance becomes 100.00 + 12.00 = 112.00.
        list.getChildAt(0).findViewById(R.id.bubble).performClick();
        ChatSupport.waitFor(() -> list.getChildCount() == 2);
        assertTrue(rows(list).get(0), rows(list).get(0).contains("¥12.00|已被领取-饭钱"));
        assertTrue(rows(list).get(1), rows(list).get(1).contains("¥12.00|已收钱-饭钱"));
        assertEquals("112.00", ChatSupport.server.store().user("10002").getString("user_balance"));
        assertEquals("10002 12.00", lastBill());

        // The sender's copy shows the same two rows after switching back.
        ChatSupport.signIn("10001");
        ListView mine = openChat("fx10002");
        assertTrue(rows(mine).get(0), rows(mine).get(0).contains("¥12.00|已被领取-饭钱"));
        assertTrue(rows(mine).get(1), rows(mine).get(1).contains("¥12.00|已收钱-饭钱"));
    }

    @Test
    public void collectEntrySendsThePickedPicture() throws Exception {
        ChatSupport.start("10001");
        ListView list = openChat("fx10002");
        // The collect entry starts the collection screen for a result, with type 1 in its extras.
        chat.findViewById(R.id.tv_collect).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(1, pick.intent.getIntExtra("type", 0));

        // The collection screen is built with the chat's own intent, so it sees type 1.
        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class, pick.intent).setup().get();
        RecyclerView items = collect.findViewById(R.id.rv);
        ChatSupport.waitFor(() -> items.getAdapter().getItemCount() == 3);
        // Tapping the second item sets the collection screen's result. It is passed to the chat by
        // hand, because separately built activities do not deliver results to each other here.
        Red.row(items, 1).performClick();
        shadowOf(chat).receiveResult(pick.intent, shadowOf(collect).getResultCode(), shadowOf(collect).getResultIntent());
        ChatSupport.waitFor(() -> list.getChildCount() == 1);
        // The sent row ends with the picked picture's path.
        assertTrue(rows(list).get(0), rows(list).get(0).endsWith("/files/community/701_1.png"));
    }

    @Test
    public void paidRedPacketIsSentIntoTheChat() throws InterruptedException {
        ChatSupport.start("10001");
        ListView list = openChat("fx10002");

        // Event 20 carries the packet id, the picture list and the title, in that order. The chat
        // sends it as a red-packet message to the open conversation.
        EventBusUtils.post(new EventBusUtils.EventMessage<>(20, "r88", "http://a/1.png;http://a/2.png", "发工资啦"));
        // Waits on the conversation's last message, since sending finishes on SDK threads, then
        // idles so the list shows it.
        ChatSupport.waitFor(() -> EMClient.getInstance().chatManager().getConversation("fx10002").getLastMessage().status()
                == EMMessage.Status.SUCCESS);

        idle();
        assertTrue(rows(list).get(0), rows(list).get(0).contains("发工资啦|查看红包"));
        EMMessage sent = EMClient.getInstance().chatManager().getConversation("fx10002").getLastMessage();
        // The sent message keeps the event's id as redId and the current user as sendUser.
        assertEquals("r88", sent.getStringAttribute("redId", null));
        assertEquals("10001", sent.getStringAttribute("sendUser", null));
    }

    @Test
    public void threePartRedPacketEventCarriesTheTitleFirst() throws InterruptedException {
        ChatSupport.start("10001");
        ListView list = openChat("fx10002");

        // With only two values after the code, the second one is taken as the title.
        EventBusUtils.post(new EventBusUtils.EventMessage<String>(20, "r89", "恭喜发财"));
        ChatSupport.waitFor(() -> EMClient.getInstance().chatManager().getConversation("fx10002").getLastMessage() != null);
        idle();

        assertTrue(rows(list).get(0), rows(list).get(0).contains("恭喜发财|查看红包"));
    }

    /** Taps the entry and answers the screen it starts, checked to be the target. */
    private Intent tap(int entry, Class<?> target) {
        chat.findViewById(entry).performClick();
        // getNextStartedActivity consumes the intent, so each tap is checked against its own
        // start.
        Intent next = shadowOf(chat).getNextStartedActivity();
        assertEquals(target.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void oneToOneEntriesStartRedPacketAndTransferWhoseResultIsSent() throws InterruptedException {
        ChatSupport.start("10001");
        ListView list = openChat("fx10002");
        // A one-to-one chat hides the group entries.
        assertEquals(View.GONE, chat.findViewById(R.id.group_entries).getVisibility());

        Intent red = tap(R.id.tv_red, RedActivity.class);
        assertEquals("fx10002", red.getStringExtra("toChatUsername"));
        // chatType 1 marks a one-to-one chat, against 2 for the group chat below.
        assertEquals(1, red.getIntExtra("chatType", 0));

        chat.findViewById(R.id.tv_transfer).performClick();
        ShadowActivity.IntentForResult transfer = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(TransferMoneyActivity.class.getName(), transfer.intent.getComponent().getClassName());
        // Transfer is started for result with request code 24 and type 0.
        assertEquals(24, transfer.requestCode);
        assertEquals("fx10002", transfer.intent.getStringExtra("user_chat_name"));
        assertEquals(1, transfer.intent.getIntExtra("chatType", 0));
        assertEquals(0, transfer.intent.getIntExtra("type", -1));

        // Answers with result code 25 and the fields the transfer screen would return. The chat
        // builds a transfer message from them.
        shadowOf(chat).receiveResult(transfer.intent, 25, new Intent().putExtra("trans_record_id", "t9")
                .putExtra("instruction", "午饭").putExtra("money", "25.00").putExtra("user_chat_name", "fx10002"));
        ChatSupport.waitFor(() -> list.getChildCount() == 1);
        idle();
        assertTrue(rows(list).get(0), rows(list).get(0).contains("¥25.00|午饭"));
        EMMessage sent = EMClient.getInstance().chatManager().getConversation("fx10002").getLastMessage();
        // The record id becomes transferId, and the current user becomes sendUser.
        assertEquals("t9", sent.getStringAttribute("transferId", null));
        assertEquals("10001", sent.getStringAttribute("sendUser", null));
    }

    @Test
    public void cardEntrySendsAPickedFriend() throws InterruptedException {
        ChatSupport.start("10001");
        ListView list = openChat("fx10003");
        chat.findViewById(R.id.tv_card).performClick();
        // The card entry opens a friend picker dialog that fills in after a load, hence the wait.
        ChatSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ListView friends = ShadowAlertDialog.getLatestAlertDialog().getListView();
        assertEquals("李四", friends.getAdapter().getItem(0));
        // Clicking item 0 picks 李四, whose id 10002 goes into card_user_id.
        friends.performItemClick(null, 0, 0);
        ChatSupport.waitFor(() -> list.getChildCount() == 1);
        idle();
        assertTrue(rows(list).get(0), rows(list).get(0).contains("李四"));
        EMMessage sent = EMClient.getInstance().chatManager().getConversation("fx10003").getLastMessage();
        assertEquals("10002", sent.getStringAttribute("card_user_id", null));
    }

    @Test
    public void groupEntriesStartTheirScreensAndATextReachesTheOtherMembers() throws InterruptedException {
        ChatSupport.start("10001");
        // chatType 2 opens a group chat. The extras show the pairing: chat id "g20001" for server
        // group "20001".
        openChat(new Intent().putExtra("userId", "g20001").putExtra("chatType", 2));
        assertEquals(View.GONE, chat.findViewById(R.id.single_entries).getVisibility());
        // The group entries appear only after the group has loaded, so the test waits for them.
        ChatSupport.waitFor(() -> chat.findViewById(R.id.group_entries).getVisibility() == View.VISIBLE);

        Intent red = tap(R.id.tv_group_red, GroupRedActivity.class);
        assertEquals("g20001", red.getStringExtra("toChatUsername"));
        assertEquals("20001", red.getStringExtra("group_id"));
        // The member count travels as a string, "3" for this group.
        assertEquals("3", red.getStringExtra("MemBerCount"));
        Intent exclusive = tap(R.id.tv_exclusive_red, SendRedpackActivity.class);
        assertEquals("g20001", exclusive.getStringExtra("toChatUsername"));
        assertEquals(2, exclusive.getIntExtra("chatType", 0));
        assertEquals("20001", exclusive.getStringExtra("local_group_id"));
        assertEquals("g20001", tap(R.id.tv_group_detail, GroupDetailActivity.class).getStringExtra("groupId"));
        assertEquals("20001", tap(R.id.tv_thunder, SetThunderGameActivity.class).getStringExtra("group_id"));
        assertEquals("20001", tap(R.id.tv_very_happy, VeryHappyGameActivity.class).getStringExtra("group_id"));
        assertEquals("20001", tap(R.id.tv_how_money, HowMoneyCountGameActivity.class).getStringExtra("group_id"));
        // The niuniu game gets both the server group_id and the chat groupId.
        Intent niuniu = tap(R.id.tv_niuniu, NiuNiuGameActivity.class);
        assertEquals("20001", niuniu.getStringExtra("group_id"));
        assertEquals("g20001", niuniu.getStringExtra("groupId"));

        ((TextView) chat.findViewById(R.id.et_sendmessage)).setText("周六七点集合");
        // Sends a plain text in the group and waits for the SDK to confirm it.
        chat.findViewById(R.id.btn_send).performClick();
        EMMessage sent = EMClient.getInstance().chatManager().getConversation("g20001").getLastMessage();
        ChatSupport.waitFor(() -> sent.status() == EMMessage.Status.SUCCESS);
        // As another member, the same group chat shows the text in its first row.
        ChatSupport.signIn("10002");
        ListView other = openChat(new Intent().putExtra("userId", "g20001").putExtra("chatType", 2));
        assertTrue(rows(other).get(0), rows(other).get(0).contains("周六七点集合"));
    }
}
