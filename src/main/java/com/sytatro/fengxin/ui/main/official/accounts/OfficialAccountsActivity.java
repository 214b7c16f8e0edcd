package com.sytatro.fengxin.ui.main.official.accounts;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/** Followed official accounts (plain placeholder; the circles area's screen replaces it). */
public class OfficialAccountsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("公众号");
        setContentView(text);
    }
}
