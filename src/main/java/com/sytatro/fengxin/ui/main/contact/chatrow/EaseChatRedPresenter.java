/*
 * Supplies chat rows for messages routed to this presenter; the EaseChatRowPresenter base calls
 * onCreateChatRow to build each one.
 */
package com.sytatro.fengxin.ui.main.contact.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

public class EaseChatRedPresenter extends EaseChatRowPresenter {


    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        // Each call creates a fresh ChatRowRedAck from the same message, position and adapter.
        return new ChatRowRedAck(cxt, message, position, adapter);
    }
}
