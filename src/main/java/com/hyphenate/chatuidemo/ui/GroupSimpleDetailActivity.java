package com.hyphenate.chatuidemo.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/** A group seen from outside, by extra "groupId" (plain placeholder; the chat module's own screen replaces it). */
public class GroupSimpleDetailActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("群 " + getIntent().getStringExtra("groupId"));
        setContentView(text);
    }
}
