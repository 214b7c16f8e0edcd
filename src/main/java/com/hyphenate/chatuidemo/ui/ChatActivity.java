/*
 * Runs one conversation through the chat SDK. onCreate opens or creates the conversation for the
 * extras, wires the input bar and the entries for the chat type, registers the message listener
 * and the event bus, and draws the messages. Every change goes through refresh: it reloads the
 * conversation's messages, marks them read, and copies a payee's opened state onto my own transfer
 * bubbles before redrawing. Bubble taps dispatch on message attributes to red-packet, transfer and
 * card actions. The adapter picks one row presenter per attribute kind and direction.
 */
package com.hyphenate.chatuidemo.ui;

import android.content.Context;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.net.JsonCallback;
import com.sytatro.fengxin.net.LazyResponse;
import com.sytatro.fengxin.net.UrlUtils;
import com.sytatro.fengxin.ui.main.contact.GroupDetailActivity;
import com.sytatro.fengxin.ui.main.contact.bean.AddGroupBean;
import com.sytatro.fengxin.ui.main.contact.bean.ContactFriendBean;
import com.sytatro.fengxin.ui.main.contact.chatrow.EaseChatMingpianPresenter;
import com.sytatro.fengxin.ui.main.contact.chatrow.EaseChatRedPresenter;
import com.sytatro.fengxin.ui.main.contact.chatrow.EaseChatRedRecivePresenter;
import com.sytatro.fengxin.ui.main.contact.chatrow.EaseChatTransferPresenter;
import com.sytatro.fengxin.ui.main.contact.red.GroupRedActivity;
import com.sytatro.fengxin.ui.main.contact.red.RedActivity;
import com.sytatro.fengxin.ui.main.login.LoginBean;
import com.sytatro.fengxin.ui.main.message.UserInfoActivity;
import com.sytatro.fengxin.ui.main.mine.collect.CollectActivity;
import com.sytatro.fengxin.ui.main.mine.collect.CollectDataBean;
import com.sytatro.fengxin.ui.main.redpacket.HowMoneyCountGameActivity;
import com.sytatro.fengxin.ui.main.redpacket.NiuNiuGameActivity;
import com.sytatro.fengxin.ui.main.redpacket.RedPaketDetailActivity;
import com.sytatro.fengxin.ui.main.redpacket.SendRedpackActivity;
import com.sytatro.fengxin.ui.main.redpacket.SetThunderGameActivity;
import com.sytatro.fengxin.ui.main.redpacket.VeryHappyGameActivity;
import com.sytatro.fengxin.ui.main.transferaccounts.TransferMoneyActivity;
import com.sytatro.fengxin.util.AccountUtils;
import com.sytatro.fengxin.util.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat screen. Extras: "userId" (the other user's chat name, or the group / chat room id) and
 * "chatType" (2 group, 3 chat room, else one-to-one). Shows the conversation's messages, the app's
 * own kinds drawn by their rows (transfer, red packet, red-packet notice, business card), sends
 * text, and sends the red-packet message when a red-packet screen reports one (event 20).
 * Entries above the input bar: red packet and transfer in a one-to-one chat; red packets, the games
 * and the group's detail in a group chat, shown once the group's server id is known.
 */
public class ChatActivity extends BaseActivity implements EaseChatRow.MessageListItemClickListener {

    /** The open chat screen, closed from elsewhere when its friend is deleted. */
    public static ChatActivity activityInstance;

    private String toChatUsername;
    /**
     * 1 means one-to-one and is the default when the extra is missing; 2 means group and 3 chat
     * room.
     */
    private int chatType;
    private EMConversation conversation;
    /**
     * The adapter's data. It is a copy of the conversation's messages that refresh replaces as a
     * whole.
     */
    private final List<EMMessage> messages = new ArrayList<>();
    private MessageAdapter adapter;
    private ListView listView;
    private EditText etMessage;

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> list) {
            // Only new messages trigger work. The reload is posted with runOnUiThread because
            // refresh touches the adapter and the list view.
            runOnUiThread(ChatActivity.this::refresh);
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> list) {
        }

        @Override
        public void onMessageRead(List<EMMessage> list) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> list) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> list) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so other screens can close this chat; onDestroy clears it only if it still
        // points to this screen.
        activityInstance = this;
        setContentView(R.layout.activity_chat);
        toChatUsername = getIntent().getStringExtra("userId");
        chatType = getIntent().getIntExtra("chatType", 1);
        // The last argument asks the SDK to create the conversation when none exists yet, so
        // history and sending work on a first chat too.
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername,
                chatType == 2 ? EMConversation.EMConversationType.GroupChat
                        : chatType == 3 ? EMConversation.EMConversationType.ChatRoom : EMConversation.EMConversationType.Chat, true);

        ((TextView) findViewById(R.id.tv_title)).setText(title());
        findViewById(R.id.img_back).setOnClickListener(this::back);
        listView = findViewById(R.id.chat_list);
        adapter = new MessageAdapter();
        listView.setAdapter(adapter);
        etMessage = findViewById(R.id.et_sendmessage);
        findViewById(R.id.btn_send).setOnClickListener(v -> {
            String text = etMessage.getText().toString();
            // Whitespace-only input is not sent, but text that is sent keeps its spaces.
            if (!TextUtils.isEmpty(text.trim())) {
                sendMessage(EMMessage.createTxtSendMessage(text, toChatUsername));
                etMessage.setText("");
            }
        });
        findViewById(R.id.tv_card).setOnClickListener(v -> pickCard());
        // Opens the collection screen with type 1 under request code 26; the picked item comes
        // back in onActivityResult.
        findViewById(R.id.tv_collect).setOnClickListener(v -> startActivityForResult(new Intent(this, CollectActivity.class)
                .putExtra("type", 1), 26));
        // Group entries appear only after loadGroup returns the server's group id. A chat room
        // shows neither entry set.
        if (chatType == 2) {
            loadGroup();
        } else if (chatType != 3) {
            findViewById(R.id.single_entries).setVisibility(View.VISIBLE);
            // No request code here: a paid red packet comes back as event 20 to onReceiveEvent.
            findViewById(R.id.tv_red).setOnClickListener(v -> startActivity(new Intent(this, RedActivity.class)
                    .putExtra("toChatUsername", toChatUsername).putExtra("chatType", 1)));
            // Request code 24 pairs with result code 25 in onActivityResult, where the transfer
            // message is built and sent.
            findViewById(R.id.tv_transfer).setOnClickListener(v -> startActivityForResult(new Intent(this, TransferMoneyActivity.class)
                    .putExtra("user_chat_name", toChatUsername).putExtra("chatType", 1).putExtra("type", 0), 24));
        }
        // The listener and the event-bus subscription are both removed in onDestroy.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        EventBusUtils.register(this);
        // First draw of the stored history.
        refresh();
    }

    /** The group's server id and members, then the group entries. */
    private void loadGroup() {
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        params.put("group_emchat_id", toChatUsername);
        OkGo.<LazyResponse<AddGroupBean>>post(UrlUtils.get_group_info).params(params)
                .execute(new JsonCallback<LazyResponse<AddGroupBean>>(this, false) {
                    @Override
                    public void onSuccess(Response<LazyResponse<AddGroupBean>> response) {
                        // The title becomes the server's group name, and the size of
                        // head_sculpture is passed on as the member count.
                        AddGroupBean group = response.body().getResult();
                        ((TextView) findViewById(R.id.tv_title)).setText(group.getGroup_name());
                        showGroupEntries(group.getGroup_id(), String.valueOf(group.getHead_sculpture().size()));
                    }
                });
    }

    private void showGroupEntries(String groupId, String memberCount) {
        findViewById(R.id.group_entries).setVisibility(View.VISIBLE);
        // groupId is the server's group id, while toChatUsername is the chat SDK's group id. Each
        // screen takes one or the other under its own extra name.
        findViewById(R.id.tv_group_red).setOnClickListener(v -> startActivity(new Intent(this, GroupRedActivity.class)
                .putExtra("toChatUsername", toChatUsername).putExtra("group_id", groupId).putExtra("MemBerCount", memberCount)));
        findViewById(R.id.tv_exclusive_red).setOnClickListener(v -> startActivity(new Intent(this, SendRedpackActivity.class)
                .putExtra("toChatUsername", toChatUsername).putExtra("chatType", 2).putExtra("local_group_id", groupId)));
        findViewById(R.id.tv_group_detail).setOnClickListener(v -> startActivity(new Intent(this, GroupDetailActivity.class)
                .putExtra("groupId", toChatUsername)));
        findViewById(R.id.tv_thunder).setOnClickListener(v -> startActivity(new Intent(this, SetThunderGameActivity.class)
                .putExtra("group_id", groupId)));
        findViewById(R.id.tv_very_happy).setOnClickListener(v -> startActivity(new Intent(this, VeryHappyGameActivity.class)
                .putExtra("group_id", groupId)));
        findViewById(R.id.tv_how_money).setOnClickListener(v -> startActivity(new Intent(this, HowMoneyCountGameActivity.class)
                .putExtra("group_id", groupId)));
        // The niuniu game is the only entry that gets both ids.
        findViewById(R.id.tv_niuniu).setOnClickListener(v -> startActivity(new Intent(this, NiuNiuGameActivity.class)
                .putExtra("group_id", groupId).putExtra("groupId", toChatUsername)));
    }

    /** A friend picked from the friend list is sent as a business card (the row that ChatRowMingpianAck shows). */
    private void pickCard() {
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        params.put("keyword", "");
        OkGo.<LazyResponse<List<ContactFriendBean>>>post(UrlUtils.getFriendList).params(params)
                .execute(new JsonCallback<LazyResponse<List<ContactFriendBean>>>(this, true) {
                    @Override
                    public void onSuccess(Response<LazyResponse<List<ContactFriendBean>>> response) {
                        List<ContactFriendBean> friends = response.body().getResult();
                        // The dialog items follow the friend list's order, so the tapped index
                        // picks the same friend.
                        String[] names = new String[friends.size()];
                        for (int i = 0; i < names.length; i++) {
                            names[i] = friends.get(i).getNickname();
                        }
                        new AlertDialog.Builder(ChatActivity.this).setTitle("发送名片").setItems(names, (dialog, which) -> {
                            ContactFriendBean friend = friends.get(which);
                            // A text message with card attributes. kind() sees is_card and draws
                            // it with the card presenter, and onBubbleClick opens card_user_id's
                            // profile.
                            EMMessage message = EMMessage.createTxtSendMessage("[名片]", toChatUsername);
                            message.setAttribute("is_card", true);
                            message.setAttribute("card_user_id", friend.getUser_id());
                            message.setAttribute("card_nickname", friend.getNickname());
                            message.setAttribute("card_avatar", friend.getUser_logo_thumb());
                            sendMessage(message);
                        }).show();
                    }
                });
    }

    /**
     * The transfer screen's success (25): the transfer message, as the contacts and messages tabs send it.
     * A picked collection (26) is sent as text: its words, or the picture's or video's address.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Type 2 sends the picture's address, type 3 the video's address, and any other type the
        // text content.
        if (requestCode == 26 && resultCode == RESULT_OK) {
            CollectDataBean item = (CollectDataBean) data.getSerializableExtra("data");
            sendMessage(EMMessage.createTxtSendMessage(item.getType() == 2 ? item.getImg_url()
                    : item.getType() == 3 ? item.getVideo_url() : item.getContent(), toChatUsername));
        }
        if (requestCode == 24 && resultCode == 25) {
            LoginBean me = AccountUtils.getUser();
            // The transfer goes to the user named in the result, under this screen's chat type. It
            // starts unopened and carries my nickname, with my thumbnail as both headuri and
            // avatar.
            EMMessage message = EMMessage.createTxtSendMessage("[转账]", data.getStringExtra("user_chat_name"));
            message.setAttribute("action_contact_transfer", true);
            message.setAttribute("transferId", data.getStringExtra("trans_record_id"));
            message.setAttribute("transferTitle", data.getStringExtra("instruction"));
            message.setAttribute("transferAmount", data.getStringExtra("money"));
            message.setAttribute("action_contact_transfer_isopen", false);
            message.setAttribute("sendUser", AccountUtils.getUserId());
            message.setAttribute("nickname", me.getNickname());
            message.setAttribute("headuri", me.getUser_logo_thumb());
            message.setAttribute("avatar", me.getUser_logo_thumb());
            sendMessage(message);
        }
    }

    /** The contact's or group's name, else the id. */
    private String title() {
        // A known user's nickname wins. Otherwise, any chat type but 1 looks up the SDK's local
        // group, and if both fail the raw id is the title.
        EaseUser user = EaseUserUtils.getUserInfo(toChatUsername);
        if (user != null) {
            return user.getNickname();
        }
        EMGroup group = chatType == 1 ? null : EMClient.getInstance().groupManager().getGroup(toChatUsername);
        return group != null ? group.getGroupName() : toChatUsername;
    }

    private void refresh() {
        if (conversation == null) {
            return;
        }
        // Everything reloaded here is marked read because the screen is showing it.
        conversation.markAllMessagesAsRead();
        messages.clear();
        messages.addAll(conversation.getAllMessages());
        // The payee's opened copy of my transfer marks my own bubble of that transfer opened too.
        for (EMMessage received : messages) {
            if (received.direct() == EMMessage.Direct.RECEIVE && received.getBooleanAttribute("action_contact_transfer_isopen", false)
                    && AccountUtils.getUserId().equals(received.getStringAttribute("sendUser", ""))) {
                for (EMMessage sent : messages) {
                    // Matched by transferId. A sent message without one reads null, and equals
                    // against null is false, so it is skipped.
                    if (sent.direct() == EMMessage.Direct.SEND && received.getStringAttribute("transferId", "").equals(sent.getStringAttribute("transferId", null))) {
                        sent.setAttribute("action_contact_transfer_isopen", true);
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
        // Scrolls to the newest message after each reload.
        listView.setSelection(messages.size() - 1);
    }

    private void sendMessage(EMMessage message) {
        // Other chat types keep the message's default one-to-one type.
        if (chatType == 2) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == 3) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        // Redraws right after the message is handed to the SDK.
        refresh();
    }

    /**
     * Event 20: a red packet was paid for this chat. Its id is the data; the title is the last text
     * (the 4-part form from the red-packet screen carries the receivers' avatars before it).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventBusUtils.EventMessage event) {
        // This screen receives every EventMessage posted on the bus, so all codes other than 20
        // are ignored.
        if (event.getCode() != 20) {
            return;
        }
        // extra2 wins when it is set, which skips the avatars carried in extra in the 4-part form.
        // An empty title falls back to the default greeting.
        String title = event.getExtra2() != null ? event.getExtra2() : event.getExtra();
        LoginBean me = AccountUtils.getUser();
        EMMessage message = EMMessage.createTxtSendMessage("[红包]", toChatUsername);
        message.setAttribute("is_red_packet", true);
        // The event data is turned into text, so a null datum becomes "null".
        message.setAttribute("redId", String.valueOf(event.getData()));
        message.setAttribute("redTitle", TextUtils.isEmpty(title) ? "恭喜发财，大吉大利" : title);
        message.setAttribute("sendUser", AccountUtils.getUserId());
        // Without a cached user, the packet goes out with no nickname or avatar.
        if (me != null) {
            message.setAttribute("nickname", String.valueOf(me.getNickname()));
            message.setAttribute("avatar", String.valueOf(me.getUser_logo_thumb()));
        }
        sendMessage(message);
    }

    /**
     * A red packet of another user is taken first; a red packet or its notice opens the packet's detail;
     * the payee's tap takes an unclaimed transfer; a business card opens its user's profile.
     */
    @Override
    public void onBubbleClick(EMMessage message) {
        // Compares my id with the message's sendUser; a message without sendUser counts as someone
        // else's.
        boolean mine = AccountUtils.getUserId().equals(message.getStringAttribute("sendUser", ""));
        // Order matters: another user's red packet is taken before its detail is shown, while my
        // own packets and every notice go straight to the detail.
        if (message.getBooleanAttribute("is_red_packet", false) && !mine) {
            takeRedPacket(message);
        } else if (message.getBooleanAttribute("is_red_packet", false) || message.getBooleanAttribute("is_red_packet_ack", false)) {
            openRedDetail(message.getStringAttribute("redId", ""));
        } else if (message.getBooleanAttribute("action_contact_transfer", false) && !mine
                && !message.getBooleanAttribute("action_contact_transfer_isopen", false)) {
            // Only another user's unopened transfer is taken; my own transfers and opened ones do
            // nothing on tap.
            receiveTransfer(message);
        } else if (message.getBooleanAttribute("is_card", false)) {
            Intent intent = new Intent(this, UserInfoActivity.class);
            intent.putExtra("userId", message.getStringAttribute("card_user_id", ""));
            startActivity(intent);
        }
    }

    private void openRedDetail(String redId) {
        Intent intent = new Intent(this, RedPaketDetailActivity.class);
        intent.putExtra("redId", redId);
        // Empty for chat type 1, and the chat id for every other type.
        intent.putExtra("group_chat_id", chatType == 1 ? "" : toChatUsername);
        startActivity(intent);
    }

    /** Takes a share of the packet; taken, the red-packet notice goes to the chat; either way the detail opens. */
    private void takeRedPacket(EMMessage packet) {
        // redId is captured for both callbacks, so the detail opens whether or not taking
        // succeeds.
        String redId = packet.getStringAttribute("redId", "");
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        params.put("gift_id", redId);
        OkGo.<LazyResponse<Void>>post(UrlUtils.click_gift).params(params)
                .execute(new JsonCallback<LazyResponse<Void>>(this, true) {
                    @Override
                    public void onSuccess(Response<LazyResponse<Void>> response) {
                        // The notice names the packet's sender as sendUser and me as receiver. Its
                        // is_red_packet_ack flag makes kind() draw it as kind 3.
                        EMMessage ack = EMMessage.createTxtSendMessage("[红包]", toChatUsername);
                        ack.setAttribute("is_red_packet_ack", true);
                        ack.setAttribute("redId", redId);
                        ack.setAttribute("sendUser", packet.getStringAttribute("sendUser", ""));
                        ack.setAttribute("sendNick", packet.getStringAttribute("nickname", ""));
                        ack.setAttribute("receiveUser", AccountUtils.getUserId());
                        ack.setAttribute("receiveNick", AccountUtils.getUser().getNickname());
                        sendMessage(ack);
                        openRedDetail(redId);
                    }

                    @Override
                    public void onError(Response<LazyResponse<Void>> response) {
                        // After the base error handling, a failed take still opens the detail.
                        super.onError(response);
                        openRedDetail(redId);
                    }
                });
    }

    /** Takes the transfer: the bubble shows it opened, and the opened transfer goes back to its sender. */
    private void receiveTransfer(EMMessage transfer) {
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        params.put("transfer_id", transfer.getStringAttribute("transferId", ""));
        OkGo.<LazyResponse<Void>>post(UrlUtils.receiveTransMoney).params(params)
                .execute(new JsonCallback<LazyResponse<Void>>(this, true) {
                    @Override
                    public void onSuccess(Response<LazyResponse<Void>> response) {
                        // The tapped transfer is flagged opened, so onBubbleClick no longer takes
                        // it.
                        transfer.setAttribute("action_contact_transfer_isopen", true);
                        EMMessage ack = EMMessage.createTxtSendMessage("[转账]", toChatUsername);
                        // The acknowledgement keeps the transfer's id, title, amount and original
                        // sendUser. The sender's refresh matches these to mark its own bubble
                        // opened.
                        for (String name : new String[]{"transferId", "transferTitle", "transferAmount", "sendUser"}) {
                            ack.setAttribute(name, transfer.getStringAttribute(name, ""));
                        }
                        ack.setAttribute("action_contact_transfer", true);
                        ack.setAttribute("action_contact_transfer_isopen", true);
                        sendMessage(ack);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Removing the listener stops SDK callbacks into a finished screen.
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        EventBusUtils.unregister(this);
        // The static reference is cleared only if no newer chat screen has replaced it.
        if (activityInstance == this) {
            activityInstance = null;
        }
        super.onDestroy();
    }

    /** Row kinds: each kind has a send and a receive row (the red-packet notice has one for both). */
    private static int kind(EMMessage message) {
        // The first flag that matches wins, so a message carrying several flags is drawn as the
        // earliest kind in this order; kind 0 is plain text.
        if (message.getBooleanAttribute("action_contact_transfer", false)) {
            return 1;
        } else if (message.getBooleanAttribute("is_red_packet", false)) {
            return 2;
        } else if (message.getBooleanAttribute("is_red_packet_ack", false)) {
            return 3;
        } else if (message.getBooleanAttribute("is_card", false)) {
            return 4;
        }
        return 0;
    }

    /**
     * Builds a fresh presenter for each created row; kinds outside 1 to 4 get the plain text
     * presenter.
     */
    private static EaseChatRowPresenter presenter(int kind) {
        switch (kind) {
            case 1:
                return new EaseChatTransferPresenter();
            case 2:
                return new EaseChatRedPresenter();
            case 3:
                return new EaseChatRedRecivePresenter();
            case 4:
                return new EaseChatMingpianPresenter();
            default:
                return new TextPresenter();
        }
    }

    private class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Five kinds times two directions give view types 0 to 9.
            return 10;
        }

        @Override
        public int getItemViewType(int position) {
            EMMessage message = getItem(position);
            // For example, a received red packet is kind 2, giving 2*2+1 = 5, and a sent card is
            // 4*2+0 = 8.
            return kind(message) * 2 + (message.direct() == EMMessage.Direct.SEND ? 0 : 1);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage message = getItem(position);
            EaseChatRowPresenter presenter;
            // A new row keeps its presenter in the view's tag. ListView hands back only views of
            // the same view type, so a recycled view comes from a message of the same kind and
            // direction.
            if (convertView == null) {
                presenter = presenter(kind(message));
                convertView = presenter.createChatRow(ChatActivity.this, message, position, this);
                convertView.setTag(presenter);
            } else {
                presenter = (EaseChatRowPresenter) convertView.getTag();
            }
            // setup rebinds the row to this message and position on every call.
            presenter.setup(message, position, ChatActivity.this);
            return convertView;
        }
    }

    /** A plain text message. */
    private static class TextPresenter extends EaseChatRowPresenter {
        @Override
        protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
            return new TextRow(cxt, message, position, adapter);
        }
    }

    private static class TextRow extends EaseChatRow {
        private TextView tvContent;

        TextRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
            super(context, message, position, adapter);
        }

        @Override
        protected void onInflateView() {
            // The layout is fixed by the message's direction when the row is created, which
            // matches the direction part of the view type.
            inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                    R.layout.em_row_received_message : R.layout.em_row_sent_message, this);
        }

        @Override
        protected void onFindViewById() {
            // In these layouts the bubble view itself is the TextView.
            tvContent = (TextView) bubbleLayout;
        }

        @Override
        protected void onViewUpdate(EMMessage msg) {
            // Any status update redraws the whole list.
            adapter.notifyDataSetChanged();
        }

        @Override
        protected void onSetUpView() {
            // A body that is not text shows an empty bubble.
            tvContent.setText(message.getBody() instanceof EMTextMessageBody
                    ? ((EMTextMessageBody) message.getBody()).getMessage() : "");
        }
    }
}
