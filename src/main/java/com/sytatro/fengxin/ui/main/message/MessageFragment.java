/*
 * Shows the chat conversation list and reacts to taps, long presses, connection loss and app-wide
 * EventBus codes. Tapping a row opens ChatActivity with the conversation id and, for groups, a
 * chat type. The long-press menu deletes a conversation with its invite, @-me and ding records,
 * posts code 1000009 and refreshes. Events arrive on the main thread and either refresh the list
 * or, for code 4, ask GroupDetailPresenter for a group's details, which come back through
 * refreshData. Registration with EventBus happens in onCreate and is undone in onDestroy.
 */
package com.sytatro.fengxin.ui.main.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.ui.main.MainActivity;
import com.sytatro.fengxin.ui.main.contact.bean.AddGroupBean;
import com.sytatro.fengxin.ui.main.contact.contract.GroupDetailContract;
import com.sytatro.fengxin.ui.main.contact.presenter.GroupDetailPresenter;
import com.sytatro.fengxin.util.EventBusUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.chatuidemo.db.InviteMessgeDao;
import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.hyphenate.chatuidemo.ui.MyEaseConversationListFragment;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.util.NetUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会话列表
 */

public class MessageFragment extends MyEaseConversationListFragment implements GroupDetailContract.View {
    /**
     * Built in onCreate; only getMineData is called here, and it answers through the
     * GroupDetailContract.View callbacks below.
     */
    private GroupDetailContract.Presenter mPresenter;
    /**
     * Found in initView, so onConnectionDisconnected relies on initView having run first.
     */
    private TextView errorText;
    /**
     * Last group id received with event code 4.
     */
    private String groupId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onReceiveEvent gets events for the
        // whole fragment lifetime.
        EventBusUtils.register(this);
        mPresenter=new GroupDetailPresenter(getContext(),this);
    }

    @Override
    protected void initView() {
        super.initView();
        // The inflated row goes into the parent class's errorItemContainer, and errorText is
        // looked up inside that row.
        View errorView = View.inflate(getActivity(), R.layout.em_chat_neterror_item, null);
        errorItemContainer.addView(errorView);
        errorText = (TextView) errorView.findViewById(R.id.tv_connect_errormsg);
    }

    @Override
    protected void setUpView() {
        super.setUpView();
        // Lets a long press on a row open the menu built in onCreateContextMenu.
        registerForContextMenu(conversationListView);
        conversationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EMConversation conversation = conversationListView.getItem(position);
                String username = conversation.conversationId();
                // A conversation whose id equals the logged-in user's id is refused with a toast
                // and opens no chat.
                if (username.equals(EMClient.getInstance().getCurrentUser()))
                    Toast.makeText(getActivity(), R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT).show();
                else {
                    // start chat activity
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    // Only group-type conversations get a chatType extra: 3 for a chat room, 2 for
                    // other groups. One-to-one chats send only userId.
                    if(conversation.isGroup()){
                        if(conversation.getType() == EMConversation.EMConversationType.ChatRoom){
                            // it's a chat room
                            intent.putExtra("chatType", 3);
                        }else{
                            // it's group chat
                            intent.putExtra("chatType", 2);
                        }

                    }
                    intent.putExtra("userId", username);
                    startActivity(intent);
                }
            }
        });
        super.setUpView();
    }

    @Override
    protected void onConnectionDisconnected() {
        super.onConnectionDisconnected();
        // The message depends on whether the device has any network: with one, the chat server is
        // unreachable; without one, the network itself is down.
        if (NetUtils.hasNetwork(getActivity())){
            //连接不到聊天服务器
            errorText.setText(R.string.can_not_connect_chat_server_connection);
            errorText.setVisibility(View.GONE);
        } else{
            //当前网络不可用，请检查网络设置
            errorText.setText(R.string.the_current_network);
            errorText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // The same delete menu is inflated for every row; the chosen row is read later from the
        // menu info.
        getActivity().getMenuInflater().inflate(R.menu.em_delete_message, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Any menu item deletes the conversation. Only delete_message also removes its stored
        // messages and ding records, because this flag is passed to deleteConversation and gates
        // the ding cleanup.
        boolean deleteMessage = false;
        if (item.getItemId() == R.id.delete_message) {
            deleteMessage = true;
        }
        // The position comes from the AdapterContextMenuInfo of the long-pressed row. A null item
        // ends handling without a refresh.
        EMConversation tobeDeleteCons = conversationListView.getItem(((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position);
        if (tobeDeleteCons == null) {
            return true;
        }
        // For group chats, the id is also dropped from EaseAtMessageHelper's @-me groups before
        // deletion.
        if(tobeDeleteCons.getType() == EMConversation.EMConversationType.GroupChat){
            EaseAtMessageHelper.get().removeAtMeGroup(tobeDeleteCons.conversationId());
        }
        try {
            // delete conversation
            EMClient.getInstance().chatManager().deleteConversation(tobeDeleteCons.conversationId(), deleteMessage);
            InviteMessgeDao inviteMessgeDao = new InviteMessgeDao(getActivity());
            // Invite records stored under the same conversation id are removed too.
            inviteMessgeDao.deleteMessage(tobeDeleteCons.conversationId());
            if(deleteMessage){
                EaseDingMessageHelper.get().delete(tobeDeleteCons);
            }
            // Posted only after every deletion step has succeeded.
            EventBusUtils.post(new EventBusUtils.EventMessage(1000009));
        } catch (Exception e) {
            e.printStackTrace();
        }

        refresh();

        // Returning true marks the menu selection as handled.
        return true;
    }

    @Override
    public void toSearch() {
        super.toSearch();
    }

    @Override
    public void toAdd() {
        super.toAdd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBusUtils.unregister(this);
    }

    /**
     * MAIN thread mode lets the handler touch views and call refresh directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventBusUtils.EventMessage eventBusBean) {
        switch (eventBusBean.getCode()) {
            // Codes 1, 2, 3, 6, 8 and 1000007 all just reload the list. Codes not listed here are
            // ignored.
            case 1:
                refresh();
                break;
            case 2:
                refresh();
                break;
            case 3:
                refresh();
                break;
            case 6:
                refresh();
                break;
            case 8:
                refresh();
                break;
            case 1000007:
                refresh();
                break;
            // Assumes the hosting activity is MainActivity; the cast fails otherwise.
            case 1000011:
                ((MainActivity) getActivity()).refreshUIWithMessage();
                break;
            case 4:
                // Code 4 carries a group id String; refreshData saves under the id of the answer,
                // so answers to several code 4 events each keep their own group.
                groupId= (String) eventBusBean.getData();
                // The group lookup runs only when DemoHelper holds user-group JSON; otherwise the
                // event only stores the id.
                if (DemoHelper.getUserConnectGroupJson()!=null){
                    mPresenter.getMineData(groupId);
                }
                break;
        }
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void refreshData(AddGroupBean addGroupBean) {
        if (addGroupBean!=null) {
            // Saved under the group's own id. A null bean leaves the stored info unchanged.
            DemoHelper.saveGroupSingleInfo(addGroupBean.getGroup_emchat_id(), addGroupBean.getGroup_name(),addGroupBean.getGroup_logo());
        }
    }

    @Override
    public void changeGroupImg(String filepath) {

    }

    @Override
    public void groupDissolve() {

    }

    @Override
    public void groupQuitSrcceed() {
    }
}
