package com.hyphenate.chatuidemo.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/** Pick contacts for a new group chat (plain placeholder; the chat module's own screen replaces it). */
public class GroupPickContactsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("发起群聊");
        setContentView(text);
    }
}
