/*
 * Draws a red-packet message in a chat list. Both the layout and the status label follow the
 * message's direction, and the title comes from a message attribute with a default.
 */
package com.sytatro.fengxin.ui.main.contact.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sytatro.fengxin.R;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

/**
 * Chat row for a red packet ("[红包]" with the attribute is_red_packet): its title (redTitle) and
 * what a tap does, which is to look at the packet.
 */
public class ChatRowRedAck extends EaseChatRow {

    private TextView tvRedTitle;
    private TextView tvRedStatus;

    public ChatRowRedAck(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                R.layout.em_row_received_red_packet : R.layout.em_row_send_red_packet, this);
    }

    @Override
    protected void onFindViewById() {
        tvRedTitle = (TextView) findViewById(R.id.tv_red_title);
        tvRedStatus = (TextView) findViewById(R.id.tv_red_status);
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
        // Any status update redraws the whole list through the adapter.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onSetUpView() {
        // Without redTitle, the fixed text 恭喜发财，大吉大利 is shown.
        tvRedTitle.setText(message.getStringAttribute("redTitle", "恭喜发财，大吉大利"));
        // Received packets read 领取红包 and sent ones read 查看红包; only the direction is checked, not
        // whether the packet has already been taken.
        tvRedStatus.setText(message.direct() == EMMessage.Direct.RECEIVE ? "领取红包" : "查看红包");
    }
}
