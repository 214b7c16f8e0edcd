package com.hyphenate.chatuidemo.ui;

import android.support.v7.app.AppCompatActivity;

/** Base of the chat module's screens. */
public class BaseActivity extends AppCompatActivity {
}
