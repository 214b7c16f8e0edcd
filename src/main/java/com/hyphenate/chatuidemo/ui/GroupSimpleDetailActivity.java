package com.hyphenate.chatuidemo.ui;

import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;

/** A group seen from outside (String extra "groupId"): its name, or its id when the group is not known here. */
public class GroupSimpleDetailActivity extends BaseActivity {

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_group_simple_detail);
        setActivityTitle("群资料");
    }

    @Override
    protected void processLogic() {
        String groupId = getIntent().getStringExtra("groupId");
        EMGroup group = EMClient.getInstance().groupManager().getGroup(groupId);
        ((TextView) findViewById(R.id.tv_name)).setText(group == null ? groupId : group.getGroupName());
    }
}
