package com.hyphenate.chatuidemo.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.hyphenate.chat.EMClient;

/**
 * The chat module's local database, one file per signed-in chat user ("&lt;user&gt;_demo.db"),
 * holding the invite records (friend and group requests). A new login closes the previous
 * user's database; the next use opens the current user's.
 */
public class DemoDBManager {

    static final String INVITE_TABLE = "new_friends_msgs";

    private static DemoDBManager instance;
    private DbOpenHelper helper;

    public static synchronized DemoDBManager getInstance() {
        if (instance == null) {
            instance = new DemoDBManager();
        }
        return instance;
    }

    /** The current user's database, opened on first use. */
    synchronized SQLiteDatabase db(Context context) {
        String user = EMClient.getInstance().getCurrentUser();
        if (helper != null && !helper.user.equals(user)) {
            closeDB();
        }
        if (helper == null) {
            helper = new DbOpenHelper(context.getApplicationContext(), user);
        }
        return helper.getWritableDatabase();
    }

    /** Removes the invite records of this user or group id. */
    synchronized void deleteMessage(Context context, String from) {
        db(context).delete(INVITE_TABLE, "username = ? OR groupid = ?", new String[]{from, from});
    }

    public synchronized void closeDB() {
        if (helper != null) {
            helper.close();
            helper = null;
        }
    }

    private static class DbOpenHelper extends SQLiteOpenHelper {
        final String user;

        DbOpenHelper(Context context, String user) {
            super(context, user + "_demo.db", null, 1);
            this.user = String.valueOf(user);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + INVITE_TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT, "
                    + "groupid TEXT, groupname TEXT, reason TEXT, status INTEGER, time INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
