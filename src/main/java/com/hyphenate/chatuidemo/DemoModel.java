/*
 * Stores the three chat alert switches as booleans in a private preferences file. Each getter
 * falls back to true when nothing has been saved. Each setter writes only its own key.
 */
package com.hyphenate.chatuidemo;

import android.content.Context;
import android.content.SharedPreferences;

/** The chat settings (new-message notification, vibration, sound), kept in the app's preferences; all on by default. */
public class DemoModel {

    private static final String PREFS = "chat_settings";
    private final SharedPreferences prefs;

    public DemoModel(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public boolean getSettingMsgNotification() {
        return prefs.getBoolean("msg_notification", true);
    }

    public void setSettingMsgNotification(boolean on) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a getter called next already sees the new value.
        prefs.edit().putBoolean("msg_notification", on).apply();
    }

    public boolean getSettingMsgVibrate() {
        return prefs.getBoolean("msg_vibrate", true);
    }

    public void setSettingMsgVibrate(boolean on) {
        prefs.edit().putBoolean("msg_vibrate", on).apply();
    }

    public boolean getSettingMsgSound() {
        return prefs.getBoolean("msg_sound", true);
    }

    public void setSettingMsgSound(boolean on) {
        prefs.edit().putBoolean("msg_sound", on).apply();
    }
}
