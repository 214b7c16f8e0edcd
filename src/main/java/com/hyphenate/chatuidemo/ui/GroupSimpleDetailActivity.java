/*
 * Reads the group's chat id from the "groupId" extra and asks GroupDetailPresenter for the group;
 * refreshData fills the screen once the data arrives. Membership is decided by comparing each
 * listed member's chat user name with the logged-in chat user, and that sets both the text and the
 * handler of the single action button. A member opens ChatActivity as a group chat. Anyone else
 * posts a join request carrying the user token and the group id, and the server's info text is
 * toasted. The remaining view callbacks do nothing here.
 */
package com.hyphenate.chatuidemo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.net.JsonCallback;
import com.sytatro.fengxin.net.LazyResponse;
import com.sytatro.fengxin.net.UrlUtils;
import com.sytatro.fengxin.ui.main.contact.bean.AddGroupBean;
import com.sytatro.fengxin.ui.main.contact.contract.GroupDetailContract;
import com.sytatro.fengxin.ui.main.contact.presenter.GroupDetailPresenter;
import com.sytatro.fengxin.util.AccountUtils;
import com.sytatro.fengxin.util.ToastUtil;
import com.sytatro.fengxin.util.XImage;

/**
 * A group found by QR code or nearby (extra "groupId", the group's chat id): its logo, name and
 * member count; a member enters the group chat, anyone else applies to join.
 */
public class GroupSimpleDetailActivity extends BaseActivity implements GroupDetailContract.View {

    /**
     * Set in onCreate and reused by both button actions.
     */
    private String groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_simple_detail);
        ((TextView) findViewById(R.id.tv_title)).setText("群资料");
        findViewById(R.id.img_back).setOnClickListener(this::back);
        groupId = getIntent().getStringExtra("groupId");
        new GroupDetailPresenter(this, this).getMineData(groupId);
    }

    @Override
    public void refreshData(AddGroupBean group) {
        // With no data the screen stays as the layout left it.
        if (group == null) {
            return;
        }
        XImage.groupHeadImage(findViewById(R.id.iv_group_logo), group.getGroup_logo());
        ((TextView) findViewById(R.id.tv_group_name)).setText(group.getGroup_name());
        boolean member = false;
        // A missing member list counts as zero members, so the user is treated as a non-member and
        // offered the join request.
        int count = group.getHead_sculpture() == null ? 0 : group.getHead_sculpture().size();
        for (int i = 0; i < count; i++) {
            // The |= keeps the flag true once any member matches; the loop still visits every
            // member.
            member |= group.getHead_sculpture().get(i).getUser_emchat_name().equals(EMClient.getInstance().getCurrentUser());
        }
        ((TextView) findViewById(R.id.tv_group_count)).setText("共" + count + "人");
        Button action = findViewById(R.id.btn_group_action);
        // The button is shown only once data has arrived.
        action.setVisibility(Button.VISIBLE);
        if (member) {
            action.setText("进入群聊");
            // chatType 2 with the group's chat id as userId opens the group conversation.
            action.setOnClickListener(v -> startActivity(new Intent(this, ChatActivity.class)
                    .putExtra("chatType", 2).putExtra("userId", groupId)));
        } else {
            action.setText("申请加群");
            action.setOnClickListener(v -> applyGroup());
        }
    }

    /**
     * Posts the token and group_emchat_id to the applyGroup endpoint; the response body carries no
     * data, only the info text.
     */
    private void applyGroup() {
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        params.put("group_emchat_id", groupId);
        OkGo.<LazyResponse<Void>>post(UrlUtils.applyGroup).params(params)
                .execute(new JsonCallback<LazyResponse<Void>>(this, true) {
                    @Override
                    public void onSuccess(Response<LazyResponse<Void>> response) {
                        // Lets JsonCallback do its own handling before the toast.
                        super.onSuccess(response);
                        ToastUtil.showToast(response.body().getInfo());
                    }
                });
    }

    /**
     * A failed load leaves the screen unfilled and the action button as the layout left it.
     */
    @Override
    public void onError() {
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void groupDissolve() {
    }

    @Override
    public void changeGroupImg(String group_logo) {
    }

    @Override
    public void groupQuitSrcceed() {
    }
}
