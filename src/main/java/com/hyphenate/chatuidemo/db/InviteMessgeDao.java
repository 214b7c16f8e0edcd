package com.hyphenate.chatuidemo.db;

import android.content.Context;

/** Stored group/friend invitation records. */
public class InviteMessgeDao {

    public InviteMessgeDao(Context context) {
    }

    /** Deletes the invitation records kept under this conversation id. */
    public void deleteMessage(String from) {
    }
}
