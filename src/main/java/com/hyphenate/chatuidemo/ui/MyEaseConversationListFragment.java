package com.hyphenate.chatuidemo.ui;

import android.content.Intent;

import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.sytatro.fengxin.ui.main.message.SearchUserActivity;

/** The app's conversation list: EaseUI's list plus the search and add entries. */
public class MyEaseConversationListFragment extends EaseConversationListFragment {

    public void toSearch() {
        startActivity(new Intent(getActivity(), SearchUserActivity.class));
    }

    public void toAdd() {
        startActivity(new Intent(getActivity(), AddContactActivity.class));
    }
}
