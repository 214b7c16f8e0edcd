package com.sytatro.fengxin.ui.main;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import com.dorromex.quanliao.ui.main.find.neardynamic.NearDynamicActivity;
import com.dorromex.quanliao.ui.main.find.neargroup.NearGroupActivity;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;

/** The main screen: the four tabs (messages, contacts, circles, me) under one bottom bar. */
public class MainActivity extends BaseActivity {

    private Fragment[] fragments;
    private Fragment current;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void processLogic() {
        fragments = new Fragment[]{new Fragment(), new Fragment(), new Fragment(), new Fragment()};
        RadioGroup tabs = findViewById(R.id.main_tabs);
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showTab(group.indexOfChild(group.findViewById(checkedId)));
            }
        });
        tabs.check(R.id.tab_message);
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
                    startActivity(new Intent().setClassName(MainActivity.this, "com.sytatro.fengxin.ui.main.find.FindOtherActivity").putExtra("type", type));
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

    private void showTab(int index) {
        Fragment next = fragments[index];
        if (next == current) {
            // RadioGroup.check() reports the same tab twice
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

    /** Called when messages arrive: the messages tab shows the new unread state. */
    public void refreshUIWithMessage() {
    }
}
