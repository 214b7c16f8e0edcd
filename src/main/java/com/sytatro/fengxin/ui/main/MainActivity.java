package com.sytatro.fengxin.ui.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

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
    }

    private void showTab(int index) {
        Fragment next = fragments[index];
        // RadioGroup.check reports the new tab twice; the second must not add it again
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
    }

    /** Called when messages arrive: the messages tab shows the new unread state. */
    public void refreshUIWithMessage() {
    }
}
