// Stand-in for the EaseUI chat UI library: creates the row of one kind of chat message and binds it.
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

/**
 * A message list adapter calls createChatRow for a new row view (keeping the presenter with the
 * view) and setup each time the row shows a message, with what a tap on its bubble does.
 */
public abstract class EaseChatRowPresenter {
    private EaseChatRow chatRow;

    public EaseChatRow createChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        chatRow = onCreateChatRow(cxt, message, position, adapter);
        return chatRow;
    }

    public void setup(EMMessage message, int position, EaseChatRow.MessageListItemClickListener itemClickListener) {
        chatRow.setUpView(message, position, itemClickListener);
    }

    protected abstract EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter);
}
