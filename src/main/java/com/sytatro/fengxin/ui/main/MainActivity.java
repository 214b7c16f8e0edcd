package com.sytatro.fengxin.ui.main;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dorromex.quanliao.ui.main.find.neardynamic.NearDynamicActivity;
import com.dorromex.quanliao.ui.main.find.neargroup.NearGroupActivity;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chatuidemo.DemoHelper;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.ui.main.circle.CircleCircleFragment;
import com.sytatro.fengxin.ui.main.contact.MyContactListFragment;
import com.sytatro.fengxin.ui.main.find.FindOtherActivity;
import com.sytatro.fengxin.ui.main.message.HomeFragment;
import com.sytatro.fengxin.ui.main.mine.MineFragment;
import com.sytatro.fengxin.util.EventBusUtils;

import java.util.List;

/** The main screen: the four tabs (messages, contacts, circles, me) under one bottom bar. */
public class MainActivity extends BaseActivity {

    @BindView(R.id.main_tabs)
    RadioGroup mainTabs;
    @BindView(R.id.tab_message)
    RadioButton tabMessage;
    @BindView(R.id.discover_bar)
    LinearLayout discoverBar;

    private Fragment[] fragments;
    private Fragment current;
    private HomeFragment homeFragment;

    /**
     * New messages refresh the conversation list and the unread count of the messages tab; a group
     * message whose group is not in the group cache has the group's name and logo loaded (event 4).
     */
    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                if (message.getChatType() == EMMessage.ChatType.GroupChat
                        && !JSON.parseObject(DemoHelper.getUserConnectGroupJson()).containsKey(message.getTo())) {
                    EventBusUtils.post(new EventBusUtils.EventMessage<>(4, message.getTo(), null));
                }
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refreshUIWithMessage();
                    homeFragment.refresh();
                }
            });
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic() {
        homeFragment = new HomeFragment();
        fragments = new Fragment[]{homeFragment, new MyContactListFragment(), new CircleCircleFragment(), new MineFragment()};
        // All tabs start at once, so the contacts (the names of the conversation list) load at sign-in.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(R.id.main_container, fragment).hide(fragment);
        }
        transaction.commitNow();
        mainTabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showTab(group.indexOfChild(group.findViewById(checkedId)));
            }
        });
        mainTabs.check(R.id.tab_message);
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    /** The circle tab's discover entries: headlines / lottery / games (FindOtherActivity "type" 1-3), nearby posts, nearby groups. */
    @OnClick({R.id.find_headline, R.id.find_lottery, R.id.find_game, R.id.find_near_dynamic, R.id.find_near_group})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.find_headline:
                startActivity(new Intent(this, FindOtherActivity.class).putExtra("type", 1));
                break;
            case R.id.find_lottery:
                startActivity(new Intent(this, FindOtherActivity.class).putExtra("type", 2));
                break;
            case R.id.find_game:
                startActivity(new Intent(this, FindOtherActivity.class).putExtra("type", 3));
                break;
            case R.id.find_near_dynamic:
                startActivity(new Intent(this, NearDynamicActivity.class));
                break;
            case R.id.find_near_group:
                startActivity(new Intent(this, NearGroupActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshUIWithMessage();
    }

    @Override
    protected void onDestroy() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        super.onDestroy();
    }

    private void showTab(int index) {
        Fragment next = fragments[index];
        // RadioGroup.check reports the same tab twice.
        if (next == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        transaction.show(next).commit();
        current = next;
        discoverBar.setVisibility(index == 2 ? View.VISIBLE : View.GONE);
    }

    /** Called when messages arrive: the messages tab shows the number of unread messages. */
    public void refreshUIWithMessage() {
        int unread = EMClient.getInstance().chatManager().getUnreadMessageCount();
        tabMessage.setText(unread > 0 ? "消息(" + (unread > 99 ? "99+" : String.valueOf(unread)) + ")" : "消息");
    }
}
