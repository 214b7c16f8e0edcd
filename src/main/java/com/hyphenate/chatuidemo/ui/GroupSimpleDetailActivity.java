package com.hyphenate.chatuidemo.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/** A group's short detail, for String extra groupId. */
public class GroupSimpleDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView id = new TextView(this);
        id.setText(getIntent().getStringExtra("groupId"));
        setContentView(id);
    }
}
