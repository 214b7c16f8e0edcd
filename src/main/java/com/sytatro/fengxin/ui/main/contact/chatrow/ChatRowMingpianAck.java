/*
 * Draws a business-card message in a chat list through the EaseChatRow hooks. onInflateView picks
 * the received or sent layout from the message's direction, and onFindViewById caches the two card
 * views. onSetUpView then fills those views from the message's attributes.
 */
package com.sytatro.fengxin.ui.main.contact.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.util.XImage;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

/**
 * Chat row for a business card (名片, attribute is_card): the card user's avatar (card_avatar) and
 * nickname (card_nickname); a tap opens that user's profile.
 */
public class ChatRowMingpianAck extends EaseChatRow {

    private ImageView ivCardHead;
    private TextView tvCardNickname;

    public ChatRowMingpianAck(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                R.layout.em_row_received_mingpian : R.layout.em_row_send_mingpian, this);
    }

    @Override
    protected void onFindViewById() {
        ivCardHead = (ImageView) findViewById(R.id.iv_card_head);
        tvCardNickname = (TextView) findViewById(R.id.tv_card_nickname);
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
        // Any status update of the message redraws the whole list through the adapter, not just
        // this row.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onSetUpView() {
        // A message without these attributes shows an empty name instead of failing.
        tvCardNickname.setText(message.getStringAttribute("card_nickname", ""));
        XImage.headImage(ivCardHead, message.getStringAttribute("card_avatar", ""));
    }
}
