/*
 * Draws a one-line notice in a chat about a taken red packet, worded from the current user's point
 * of view. onSetUpView reads the sender and receiver ids and nicknames from message attributes,
 * with empty text as the fallback. It then compares the ids with AccountUtils.getUserId to pick
 * one of four sentences.
 */
package com.sytatro.fengxin.ui.main.contact.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.util.AccountUtils;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

/**
 * Notice row sent back when a red packet is taken (attribute is_red_packet_ack): the packet's owner
 * (sendUser, sendNick) and who took it (receiveUser, receiveNick). Each side reads it from its own
 * point of view.
 */
public class ChatRowRedPacketReturnAck extends EaseChatRow {

    private TextView tvNotice;

    public ChatRowRedPacketReturnAck(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // A single layout serves both directions, unlike the other chat rows.
        inflater.inflate(R.layout.em_row_red_packet_ack, this);
    }

    @Override
    protected void onFindViewById() {
        // The notice text goes into the view with the id bubble.
        tvNotice = (TextView) findViewById(R.id.bubble);
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onSetUpView() {
        String me = AccountUtils.getUserId();
        String sendUser = message.getStringAttribute("sendUser", "");
        String receiveUser = message.getStringAttribute("receiveUser", "");
        String sendNick = message.getStringAttribute("sendNick", "");
        String receiveNick = message.getStringAttribute("receiveNick", "");
        // This check must come first: when the sender and the receiver are both me, the next
        // branch would also match. Example: me "7", sendUser "7", receiveUser "9" and receiveNick
        // "A" give "A领取了你的红包".
        if (sendUser.equals(me) && receiveUser.equals(me)) {
            tvNotice.setText("你领取了自己的红包");
        } else if (sendUser.equals(me)) {
            tvNotice.setText(receiveNick + "领取了你的红包");
        } else if (receiveUser.equals(me)) {
            tvNotice.setText("你领取了" + sendNick + "的红包");
        } else {
            // Neither id is mine, so both nicknames are shown.
            tvNotice.setText(receiveNick + "领取了" + sendNick + "的红包");
        }
    }
}
