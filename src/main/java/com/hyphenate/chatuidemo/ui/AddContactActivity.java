package com.hyphenate.chatuidemo.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/** Add a friend (plain placeholder; the chat module's own screen replaces it). */
public class AddContactActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("添加好友");
        setContentView(text);
    }
}
