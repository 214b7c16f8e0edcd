package com.hyphenate.chatuidemo.db;

import android.content.Context;

/** The invite records (friend and group requests) of the signed-in chat user. */
public class InviteMessgeDao {

    private final Context context;

    public InviteMessgeDao(Context context) {
        this.context = context;
    }

    /** Removes the records from this user or about this group. */
    public void deleteMessage(String from) {
        DemoDBManager.getInstance().deleteMessage(context, from);
    }
}
