package com.sytatro.fengxin.ui.main.scanner;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * The QR scanner; answers extras "result_type" (1 decoded, 2 failed) and "result_string"
 * (plain placeholder without a camera; the messages area's scanner replaces it).
 */
public class CaptureActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("扫一扫");
        setContentView(text);
    }
}
