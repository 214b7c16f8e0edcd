/*
 * Shows and changes a chat group's admin settings. processLogic reads the group id and an
 * AddGroupBean from the starting Intent, then sets each toggle icon from the bean's flags.
 * onViewClicked flips a flag in that bean and its icon, then sends the change to the server
 * through jinyanGroup, editGroup or isShowNear. Copying a group takes two steps: groupCopy creates
 * a new Hyphenate group with the same members, and on success creatGroup reports the old and new
 * group ids to the server. Successful changes post an event with code 1 through EventBusUtils for
 * other screens.
 */
package com.sytatro.fengxin.ui.main.contact;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.net.JsonCallback;
import com.sytatro.fengxin.net.LazyResponse;
import com.sytatro.fengxin.ui.main.contact.bean.AddGroupBean;
import com.sytatro.fengxin.util.AccountUtils;
import com.sytatro.fengxin.util.EventBusUtils;
import com.sytatro.fengxin.util.ToastUtil;
import com.sytatro.fengxin.util.utilcode.ToastUtils;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMGroupManager;
import com.hyphenate.chat.EMGroupOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 群管理
 */
public class GroupAdminActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.iv_mem)
    ImageView ivMem;
    @BindView(R.id.tv_right_blue)
    TextView tvRightBlue;
    @BindView(R.id.iv_near_show)
    ImageView iv_near_show;
    @BindView(R.id.iv_jinyan)
    ImageView ivJinyan;
    @BindView(R.id.rl_jinyan)
    RelativeLayout rlJinyan;
    /**
     * Group id passed in the Intent extra "groupId". editGroup and creatGroup send it as
     * group_emchat_id, and it is forwarded to the admin and member screens, while jinyanGroup and
     * isShowNear send the bean's own group id instead.
     */
    String groupId;
    /**
     * Working copy of the group's settings that the click handlers treat as the current state.
     * Each toggle reads it to choose the new value and writes that value back, before or after its
     * request depending on the toggle.
     */
    AddGroupBean group;

    /**
     * Taken from the bean and passed on to AdminUpActivity.
     */
    String user_emchat_name;
    String reward_user_id;
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_group_admin);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic() {
        tvTitle.setText("群管理");

        groupId = getIntent().getStringExtra("groupId");
        // The Intent must carry a Serializable AddGroupBean under "groupData", and its is_auther,
        // is_protect and stopper strings must be non-null, because the lines below call equals on
        // them directly.
        group= (AddGroupBean) getIntent().getSerializableExtra("groupData");
        user_emchat_name=group.getUser_emchat_name();
        reward_user_id=group.getReward_user_id();
        // For every toggle, a flag of "1" (or an open_nearby of 1) shows group_btn_close and any
        // other value shows group_btn_open. onViewClicked and isShowNear keep the same mapping
        // when they flip a flag.
        if (group.getIs_auther().equals("1")){
            ivMsg.setImageResource(R.drawable.group_btn_close);
        }else {
            ivMsg.setImageResource(R.drawable.group_btn_open);
        }
        if (group.getIs_protect().equals("1")){
            ivMem.setImageResource(R.drawable.group_btn_close);
        }else {
            ivMem.setImageResource(R.drawable.group_btn_open);
        }
        if (group.getOpen_nearby()==1){
            iv_near_show.setImageResource(R.drawable.group_btn_close);
        }else {
            iv_near_show.setImageResource(R.drawable.group_btn_open);
        }
        if (group.getStopper().equals("1")){
            ivJinyan.setImageResource(R.drawable.group_btn_close);
        }else {
            ivJinyan.setImageResource(R.drawable.group_btn_open);
        }
    }


    @OnClick({R.id.rl_group_msg, R.id.rl_group_mem, R.id.tv_admin, R.id.tv_specify, R.id.tv_copy,
            R.id.tv_owner, R.id.rl_near_show,R.id.rl_jinyan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The stopper flag and its icon flip before the request is sent. jinyanGroup sends
            // only the group id and token, so the request itself carries no on or off value.
            case R.id.rl_jinyan:

                if (group.getStopper().equals("1")) {
                    ivJinyan.setImageResource(R.drawable.group_btn_open);
                    group.setStopper("2");
                    jinyanGroup();
                } else {
                    ivJinyan.setImageResource(R.drawable.group_btn_close);
                    group.setStopper("1");
                    jinyanGroup();
                }
                break;
            case R.id.rl_near_show:
                isShowNear();
                break;
            // Flips is_auther between "1" and "2" locally, then sends only that flag:
            // editGroup("2","") leaves is_protect out of the request because empty values are
            // skipped.
            case R.id.rl_group_msg:
                if (group.getIs_auther().equals("1")) {
                    ivMsg.setImageResource(R.drawable.group_btn_open);
                    group.setIs_auther("2");

                    editGroup("2","");
                } else {
                    ivMsg.setImageResource(R.drawable.group_btn_close);
                    group.setIs_auther("1");
                    editGroup("1","");
                }
                break;
            // Same flip for is_protect, which is sent alone with an empty is_auther.
            case R.id.rl_group_mem:
                if (group.getIs_protect().equals("1")) {
                    ivMem.setImageResource(R.drawable.group_btn_open);
                    group.setIs_protect("2");
                    editGroup("","2");
                } else {
                    ivMem.setImageResource(R.drawable.group_btn_close);
                    group.setIs_protect("1");
                    editGroup("","1");
                }
                break;
            case R.id.tv_admin:
                Intent intent = new Intent(this, AdminUpActivity.class);
                intent.putExtra("groupId", groupId);
                intent.putExtra("user_emchat_name",user_emchat_name);
                startActivity(intent);
                break;
            case R.id.tv_specify:
                break;
            // The copy starts only from the dialog's positive button; the negative button has no
            // listener and just closes the dialog.
            case R.id.tv_copy:

                new AlertDialog.Builder(this)
                        .setTitle("复制群聊")
                        .setMessage("复制后的群成员保持不变，确定 要复制此群聊吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ToastUtils.showShort("复制群");
                                groupCopy();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
            case R.id.tv_owner:

                Intent intent1 = new Intent(this, GroupMember2Activity.class);
                intent1.putExtra("groupId", groupId);
                intent1.putExtra("type","3");
                startActivity(intent1);
                break;
        }
    }

    /**
     * Posts the group id and token to the totalGag endpoint; on success it posts event 1 and shows
     * the server's info text. Only the success path is handled here, and the caller has already
     * flipped the flag and icon.
     */
    public void jinyanGroup() {

        HttpParams params = new HttpParams();
        params.put("group_id", group.getGroup_id());
        params.put("token", AccountUtils.getUserToken());
        OkGo.<LazyResponse<Void>>post("https://app.chatapp.example/Api/Group/totalGag")
                .params(params)
                .execute(new JsonCallback<LazyResponse<Void>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<Void>> response) {
                        super.onSuccess(response);
                        EventBusUtils.post(new EventBusUtils.EventMessage<>(1));
                        ToastUtil.showToast(response.body().getInfo());
                    }
                });
    }

    private void groupCopy() {

        // The new group's members come from the bean's head_sculpture entries. A null list gives
        // an empty members array, so the group is created with no invited members.
        List<String> memberNames = new ArrayList<>();
        List<AddGroupBean.HeadSculptureBean> list = group.getHead_sculpture();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                memberNames.add(list.get(i).getUser_emchat_name());
            }
        }

        try {
            // The dialog stays up through both steps of the copy. The Hyphenate success callback
            // does not dismiss it; creatGroup shows it again and dismisses it when the server
            // replies.
            progressDialog.show();
            EMGroupOptions options = new EMGroupOptions();
            options.maxUsers = 2000;//群组最大成员数
            options.style = EMGroupManager.EMGroupStyle.EMGroupStylePublicJoinNeedApproval;//创建公开群，加群需审批
            String[] members = memberNames.toArray(new String[memberNames.size()]);
            // Creates the group with the original name and an empty description and reason.
            // value.getGroupId() is the new Hyphenate id, which creatGroup then links to the old
            // one.
            EMClient.getInstance().groupManager().asyncCreateGroup(group.getGroup_name(), "", members, "", options, new EMValueCallBack<EMGroup>() {
                @Override
                public void onSuccess(EMGroup value) {
                    creatGroup(value.getGroupId());
                    EventBusUtils.post(new EventBusUtils.EventMessage<>(1));
                }

                @Override
                public void onError(int error, String errorMsg) {
                    progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }

        }

    }

    /**
     * Unlike the other toggles, this one sends no value and flips open_nearby and its icon only
     * after the server reports success, so a failed request leaves both unchanged. Example:
     * open_nearby 1 (close icon) becomes 0 (open icon) on success.
     */
    private void isShowNear() {
        progressDialog.show();
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        params.put("group_id", group.getGroup_id());
        OkGo.<LazyResponse<Void>>post("https://app.chatapp.example/Api/Group/closeNearby")
                .params(params)
                .execute(new JsonCallback<LazyResponse<Void>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<Void>> response) {
                        super.onSuccess(response);
                        progressDialog.dismiss();
                        if (group.getOpen_nearby() == 1) {
                            group.setOpen_nearby(0);
                            iv_near_show.setImageResource(R.drawable.group_btn_open);
                        } else {
                            group.setOpen_nearby(1);
                            iv_near_show.setImageResource(R.drawable.group_btn_close);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse<Void>> response) {
                        super.onError(response);
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * Links the copy to its source on the server: group_emchat_id is this screen's group and
     * copy_group_emchat_id is the id returned by Hyphenate. Event 1 is posted here as well as in
     * groupCopy's callback.
     */
    private void creatGroup(String id) {
        progressDialog.show();
        HttpParams params = new HttpParams();
        params.put("group_emchat_id", groupId);
        params.put("copy_group_emchat_id", id);
        params.put("token", AccountUtils.getUserToken());
        OkGo.<LazyResponse<Void>>post("https://app.chatapp.example/Api/Group/copyGroup")
                .params(params)
                .execute(new JsonCallback<LazyResponse<Void>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<Void>> response) {
                        super.onSuccess(response);
                        progressDialog.dismiss();
                        EventBusUtils.post(new EventBusUtils.EventMessage<>(1));
                    }

                    @Override
                    public void onError(Response<LazyResponse<Void>> response) {
                        super.onError(response);
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * Sends a partial update in which an empty or null argument is left out, so callers pass ""
     * for the flag they are not changing. On success it posts event 1 and shows the server's info
     * text.
     */
    public void editGroup(String auther,String isProtect) {
        HttpParams params = new HttpParams();
        params.put("group_emchat_id", groupId);
        params.put("token", AccountUtils.getUserToken());
        if (!TextUtils.isEmpty(auther))
            params.put("is_auther", auther);
        if (!TextUtils.isEmpty(isProtect))
            params.put("is_protect", isProtect);
        OkGo.<LazyResponse<Void>>post("https://app.chatapp.example/Api/Group/post_update_group")
                .params(params)
                .execute(new JsonCallback<LazyResponse<Void>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<Void>> response) {
                        super.onSuccess(response);
                        EventBusUtils.post(new EventBusUtils.EventMessage<>(1));
                        ToastUtil.showToast(response.body().getInfo());
                    }
                });
    }


    @Override
    protected void onDestroy() {
        EventBusUtils.unregister(this);
        super.onDestroy();
    }


}
