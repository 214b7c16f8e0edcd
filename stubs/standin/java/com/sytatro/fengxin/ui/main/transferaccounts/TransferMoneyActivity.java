// Temporary stand-in for the app's own TransferMoneyActivity (src/main/java, still excluded from the build in
// this branch): the contacts area needs the class to start it. Delete this file when the real one compiles.
package com.sytatro.fengxin.ui.main.transferaccounts;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class TransferMoneyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("user_chat_name"));
        setContentView(text);
    }
}
