// Stand-in for the EaseUI chat UI library: the conversation list screen (an error bar above an EaseConversationList), built in code.
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.widget.EaseConversationList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists the signed-in user's conversations that hold messages, latest first. setUpView loads the
 * list (it may run more than once); refresh reloads it and may be called from any thread.
 * errorItemContainer is hidden until the chat connection drops and hidden again when it comes back.
 * A subclass with its own layout overrides onCreateView and sets conversationListView and
 * errorItemContainer in initView.
 */
public class EaseConversationListFragment extends EaseBaseFragment {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected List<EMConversation> conversationList = new ArrayList<>();
    protected EaseConversationList conversationListView;
    protected FrameLayout errorItemContainer;
    private boolean listening;

    private final EMConnectionListener connectionListener = new EMConnectionListener() {
        @Override
        public void onConnected() {
            mainHandler.post(() -> {
                if (errorItemContainer != null) {
                    onConnectionConnected();
                }
            });
        }

        @Override
        public void onDisconnected(int errorCode) {
            mainHandler.post(() -> {
                if (errorItemContainer != null) {
                    onConnectionDisconnected();
                }
            });
        }
    };

    /**
     * Builds the screen in code with only the error bar and the list; the library's fragment
     * inflates its own layout resource instead, which also holds a search field.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        errorItemContainer = new FrameLayout(getActivity());
        errorItemContainer.setVisibility(View.GONE);
        root.addView(errorItemContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        conversationListView = new EaseConversationList(getActivity());
        root.addView(conversationListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void setUpView() {
        conversationList.clear();
        conversationList.addAll(loadConversationList());
        conversationListView.init(conversationList);
        if (!listening) {
            EMClient.getInstance().addConnectionListener(connectionListener);
            listening = true;
        }
    }

    protected void onConnectionConnected() {
        errorItemContainer.setVisibility(View.GONE);
    }

    protected void onConnectionDisconnected() {
        errorItemContainer.setVisibility(View.VISIBLE);
    }

    public void refresh() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(this::refresh);
            return;
        }
        if (conversationListView == null) {
            return;
        }
        conversationList.clear();
        conversationList.addAll(loadConversationList());
        conversationListView.refresh();
    }

    protected List<EMConversation> loadConversationList() {
        List<EMConversation> list = new ArrayList<>();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            if (conversation.getLastMessage() != null) {
                list.add(conversation);
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime()));
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            refresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (listening) {
            EMClient.getInstance().removeConnectionListener(connectionListener);
            listening = false;
        }
    }
}
