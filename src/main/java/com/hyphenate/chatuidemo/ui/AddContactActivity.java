package com.hyphenate.chatuidemo.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/** The "添加朋友" screen. */
public class AddContactActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("添加朋友");
    }
}
