package com.hyphenate.chatuidemo;

import android.content.Context;
import android.content.SharedPreferences;

/** The chat module's local settings: new-message notification, its sound and vibration (all on at first). */
public class DemoModel {
    private final SharedPreferences prefs;

    public DemoModel(Context context) {
        prefs = context.getSharedPreferences("demo_model", Context.MODE_PRIVATE);
    }

    public boolean getSettingMsgNotification() {
        return prefs.getBoolean("msg_notification", true);
    }

    public void setSettingMsgNotification(boolean on) {
        prefs.edit().putBoolean("msg_notification", on).apply();
    }

    public boolean getSettingMsgSound() {
        return prefs.getBoolean("msg_sound", true);
    }

    public void setSettingMsgSound(boolean on) {
        prefs.edit().putBoolean("msg_sound", on).apply();
    }

    public boolean getSettingMsgVibrate() {
        return prefs.getBoolean("msg_vibrate", true);
    }

    public void setSettingMsgVibrate(boolean on) {
        prefs.edit().putBoolean("msg_vibrate", on).apply();
    }
}
