package com.hyphenate.chatuidemo.ui;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

/** Base of the chat module's screens; the title bar's back button ({@code img_back}) calls {@link #back}. */
public class BaseActivity extends AppCompatActivity {

    public void back(View view) {
        finish();
    }
}
