package com.sytatro.fengxin.ui.main.contact;

import com.sytatro.fengxin.net.JsonCallback;
import com.sytatro.fengxin.net.LazyResponse;
import com.sytatro.fengxin.net.UrlUtils;
import com.sytatro.fengxin.ui.main.contact.bean.AddGroupBean;
import com.sytatro.fengxin.util.AccountUtils;
import com.sytatro.fengxin.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

/**
 * 设置管理员: the members of group "groupId" but its owner ("user_emchat_name"); a tap makes a member
 * an administrator, or no longer one.
 */
public class AdminUpActivity extends GroupMembersActivity {

    @Override
    protected void processLogic() {
        showMembers("设置管理员");
    }

    @Override
    protected String owner(AddGroupBean group) {
        return getIntent().getStringExtra("user_emchat_name");
    }

    @Override
    protected String label(AddGroupBean.HeadSculptureBean member) {
        return member.getNickname() + ("1".equals(member.getIs_manager()) ? "（管理员）" : "");
    }

    @Override
    protected void onMemberClick(AddGroupBean.HeadSculptureBean member) {
        setManager(member.getUser_emchat_name(), "1".equals(member.getIs_manager()) ? "2" : "1");
    }

    /** type "1" makes the member an administrator, "2" takes it back. */
    private void setManager(String userEmchatName, String type) {
        HttpParams params = new HttpParams();
        params.put("group_emchat_id", groupId);
        params.put("user_emchat_name", userEmchatName);
        params.put("type", type);
        params.put("token", AccountUtils.getUserToken());
        OkGo.<LazyResponse<Void>>post(UrlUtils.addDelManager).params(params)
                .execute(new JsonCallback<LazyResponse<Void>>(this, true) {
                    @Override
                    public void onSuccess(Response<LazyResponse<Void>> response) {
                        ToastUtil.showToast(response.body().getInfo());
                        load();
                    }
                });
    }
}
