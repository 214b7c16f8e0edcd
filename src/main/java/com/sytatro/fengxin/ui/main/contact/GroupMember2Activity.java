/*
 * Lists a group's members, leaving out its owner, under the title 转让群主. After the user confirms in
 * a dialog, it asks the server to hand the group over to the tapped member. GroupMembersActivity
 * supplies the list, the loading and groupId through showMembers, and this class adds the tap
 * handling and the transfer request. On success it shows the server's message, posts an EventBus
 * message with code 1, and closes.
 */
package com.sytatro.fengxin.ui.main.contact;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.sytatro.fengxin.net.JsonCallback;
import com.sytatro.fengxin.net.LazyResponse;
import com.sytatro.fengxin.net.UrlUtils;
import com.sytatro.fengxin.ui.main.contact.bean.AddGroupBean;
import com.sytatro.fengxin.util.AccountUtils;
import com.sytatro.fengxin.util.EventBusUtils;
import com.sytatro.fengxin.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

/** The members of group "groupId"; with "type" "3" a tapped member becomes the group's owner (转让群主). */
public class GroupMember2Activity extends GroupMembersActivity {

    /**
     * Must run before any tap, because showMembers is what reads groupId, which transfer sends.
     */
    @Override
    protected void processLogic() {
        showMembers("转让群主");
    }

    @Override
    protected void onMemberClick(final AddGroupBean.HeadSculptureBean member) {
        new AlertDialog.Builder(this)
                .setMessage("确定将群主转让给" + member.getNickname() + "吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The server identifies the new owner by chat name, not by nickname.
                        transfer(member.getUser_emchat_name());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Posts the group id, the chosen member's chat name and the user's token to groupTransfer.
     */
    private void transfer(String userEmchatName) {
        HttpParams params = new HttpParams();
        params.put("group_emchat_id", groupId);
        params.put("user_emchat_name", userEmchatName);
        params.put("token", AccountUtils.getUserToken());
        OkGo.<LazyResponse<Void>>post(UrlUtils.groupTransfer).params(params)
                .execute(new JsonCallback<LazyResponse<Void>>(this, true) {
                    @Override
                    public void onSuccess(Response<LazyResponse<Void>> response) {
                        ToastUtil.showToast(response.body().getInfo());
                        // Posted before finish, so listeners receive code 1 while this screen is
                        // still open.
                        EventBusUtils.post(new EventBusUtils.EventMessage<>(1));
                        finish();
                    }
                });
    }
}
