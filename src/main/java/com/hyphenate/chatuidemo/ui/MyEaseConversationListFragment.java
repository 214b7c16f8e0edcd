package com.hyphenate.chatuidemo.ui;

import android.content.Intent;

import com.hyphenate.easeui.ui.EaseConversationListFragment;

/**
 * The app's conversation list: EaseUI's list (error bar over the conversations), with the two
 * entries of the screen's top bar.
 */
public class MyEaseConversationListFragment extends EaseConversationListFragment {

    /** The search entry: opens the screen for finding users and groups. */
    public void toSearch() {
        startActivity(new Intent(getActivity(), AddContactActivity.class));
    }

    /** The add entry: opens the screen for adding a friend. */
    public void toAdd() {
        startActivity(new Intent(getActivity(), AddContactActivity.class));
    }
}
