package com.hyphenate.chatuidemo.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/** The "发起群聊" screen. */
public class GroupPickContactsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("发起群聊");
    }
}
