package com.sytatro.fengxin.ui.main.find.friendcircle.newmsg;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;

/** New friend-circle messages; opened only from the feed header, which is never created. */
public class NewMessActivity extends BaseActivity {

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_new_mess);
        setActivityTitle("新消息");
    }

    @Override
    protected void processLogic() {
    }
}
