package com.hyphenate.chatuidemo.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.sytatro.fengxin.R;

/** 添加朋友. */
public class AddContactActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.include_title);
        ((TextView) findViewById(R.id.tv_title)).setText("添加朋友");
        findViewById(R.id.img_back).setOnClickListener(this::back);
    }
}
