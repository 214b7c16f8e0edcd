package com.sytatro.fengxin.ui.main.find.friendcircle;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/** The moments ("friend circle") feed of the user of extra userId; extra isfind "true" when opened as one's own. */
public class FriendCircleActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("朋友圈");
    }
}
