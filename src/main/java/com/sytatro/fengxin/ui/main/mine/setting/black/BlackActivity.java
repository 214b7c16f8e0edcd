package com.sytatro.fengxin.ui.main.mine.setting.black;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/** Blacklist (plain placeholder; the me-tab area's screen replaces it). */
public class BlackActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("黑名单");
        setContentView(text);
    }
}
