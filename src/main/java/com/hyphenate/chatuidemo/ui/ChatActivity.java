package com.hyphenate.chatuidemo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytatro.fengxin.ui.main.contact.GroupDetailActivity;

/**
 * The chat with extra "userId"; a group when "chatType" is 2, whose 群详情 button opens the group's
 * detail screen (plain placeholder; the chat module's own screen replaces it).
 */
public class ChatActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String userId = getIntent().getStringExtra("userId");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(this);
        text.setText(userId);
        layout.addView(text);
        if (getIntent().getIntExtra("chatType", 1) == 2) {
            Button details = new Button(this);
            details.setText("群详情");
            details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ChatActivity.this, GroupDetailActivity.class);
                    intent.putExtra("groupId", userId);
                    startActivity(intent);
                }
            });
            layout.addView(details);
        }
        setContentView(layout);
    }
}
