package com.sytatro.fengxin.ui.main.mine.pay;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/** My QR card (plain placeholder; the me-tab area's screen replaces it). */
public class PayCodeActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("我的二维码");
        setContentView(text);
    }
}
