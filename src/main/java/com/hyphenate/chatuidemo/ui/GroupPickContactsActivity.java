/*
 * Lists the contacts held by DemoHelper as a multiple-choice list and, when the create button is
 * tapped, makes a group of the ticked contacts through the chat SDK's group manager. It then opens
 * ChatActivity on the new group and closes itself. The contacts list and the adapter's names are
 * built in the same order, so a checked position i maps straight to contacts.get(i). Creation is
 * asynchronous, and both callbacks hand their UI work to runOnUiThread.
 */
package com.hyphenate.chatuidemo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMGroupManager;
import com.hyphenate.chat.EMGroupOptions;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.easeui.domain.EaseUser;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 发起群聊: the user ticks contacts; the group (named after its members) is created in the chat
 * and its chat opens.
 */
public class GroupPickContactsActivity extends BaseActivity {

    /**
     * Filled once in onCreate; its index order must stay the same as the adapter's names for the
     * checked positions to pick the right users.
     */
    private final List<EaseUser> contacts = new ArrayList<>();
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_pick_contacts);
        ((TextView) findViewById(R.id.tv_title)).setText("发起群聊");
        findViewById(R.id.img_back).setOnClickListener(this::back);
        // The map's values are copied once here, so the picker shows the contacts as they were
        // when the screen opened.
        contacts.addAll(DemoHelper.getInstance().getContactList().values());
        List<String> names = new ArrayList<>();
        for (EaseUser user : contacts) {
            names.add(user.getNickname());
        }
        listView = findViewById(R.id.list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        findViewById(R.id.btn_create).setOnClickListener(v -> createGroup());
    }

    private void createGroup() {
        List<String> members = new ArrayList<>();
        // The group name starts with the current user's nickname and gets "、" plus each chosen
        // nickname; choosing A and B gives "Me、A、B" when the user's nickname is Me.
        StringBuilder name = new StringBuilder(String.valueOf(DemoHelper.getInstance().getUserProfileManager().getCurrentUserNickName()));
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < contacts.size(); i++) {
            // Positions never ticked read as false.
            if (checked.get(i)) {
                members.add(contacts.get(i).getUsername());
                name.append("、").append(contacts.get(i).getNickname());
            }
        }
        // With nothing ticked, no request is sent.
        if (members.isEmpty()) {
            ToastUtil.showToast("请选择群成员");
            return;
        }
        EMGroupOptions options = new EMGroupOptions();
        // Makes a private group whose members may invite others.
        options.style = EMGroupManager.EMGroupStyle.EMGroupStylePrivateMemberCanInvite;
        // Passes the built name, an empty description, the chosen usernames and an empty reason.
        EMClient.getInstance().groupManager().asyncCreateGroup(name.toString(), "", members.toArray(new String[0]), "", options,
                new EMValueCallBack<EMGroup>() {
                    @Override
                    public void onSuccess(final EMGroup group) {
                        runOnUiThread(() -> {
                            // chatType 2 with the group id as userId opens a group chat, the same
                            // extras GroupSimpleDetailActivity sends.
                            startActivity(new Intent(GroupPickContactsActivity.this, ChatActivity.class)
                                    .putExtra("chatType", 2).putExtra("userId", group.getGroupId()));
                            // Closing the picker means Back from the chat skips it.
                            finish();
                        });
                    }

                    @Override
                    public void onError(int error, final String errorMsg) {
                        // Shows the SDK's error text after the fixed prefix.
                        runOnUiThread(() -> ToastUtil.showToast("创建群聊失败：" + errorMsg));
                    }
                });
    }
}
