package com.sytatro.fengxin.ui.main.message;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/** Search users (plain placeholder; the messages area's screen replaces it). */
public class SearchUserActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("搜索用户");
        setContentView(text);
    }
}
