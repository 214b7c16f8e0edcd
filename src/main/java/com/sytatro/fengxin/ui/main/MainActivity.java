package com.sytatro.fengxin.ui.main;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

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
                String json = DemoHelper.getUserConnectGroupJson();
                if (message.getChatType() == EMMessage.ChatType.GroupChat
                        && (json == null || !JSON.parseObject(json).containsKey(message.getTo()))) {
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
        RadioGroup tabs = findViewById(R.id.main_tabs);
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showTab(group.indexOfChild(group.findViewById(checkedId)));
            }
        });
        tabs.check(R.id.tab_message);
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        initDiscover();
    }

    /** The circle tab's discover entries: headlines / lottery / games (FindOtherActivity "type" 1-3), nearby posts, nearby groups. */
    private void initDiscover() {
        int[] ids = {R.id.find_headline, R.id.find_lottery, R.id.find_game};
        for (int i = 0; i < ids.length; i++) {
            final int type = i + 1;
            findViewById(ids[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(MainActivity.this, FindOtherActivity.class).putExtra("type", type));
                }
            });
        }
        findViewById(R.id.find_near_dynamic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, NearDynamicActivity.class));
            }
        });
        findViewById(R.id.find_near_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, NearGroupActivity.class));
            }
        });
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
        if (next.isAdded()) {
            transaction.show(next);
        } else {
            transaction.add(R.id.main_container, next);
        }
        transaction.commit();
        current = next;
        findViewById(R.id.discover_bar).setVisibility(index == 2 ? View.VISIBLE : View.GONE);
    }

    /** Called when messages arrive: the messages tab shows the number of unread messages. */
    public void refreshUIWithMessage() {
        int unread = EMClient.getInstance().chatManager().getUnreadMessageCount();
        RadioButton tab = findViewById(R.id.tab_message);
        tab.setText(unread > 0 ? "消息(" + (unread > 99 ? "99+" : String.valueOf(unread)) + ")" : "消息");
    }
}
