package com.hyphenate.chatuidemo.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/** The chat screen with extra userId (the other user's chat name or the group id) and chatType (2 group, 3 chat room). */
public class ChatActivity extends AppCompatActivity {
    /** The open chat screen, null when none. */
    public static ChatActivity activityInstance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityInstance = this;
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("userId"));
        setContentView(title);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activityInstance == this) {
            activityInstance = null;
        }
    }
}
