package com.sytatro.fengxin.ui.main.mine.addressbook;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/** Phone contacts (plain placeholder; its area's screen replaces it). */
public class AddressBookActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("手机通讯录");
        setContentView(text);
    }
}
