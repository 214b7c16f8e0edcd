package com.sytatro.fengxin.ui.main.contact;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.ui.main.contact.bean.AddGroupBean;
import com.sytatro.fengxin.ui.main.contact.contract.GroupDetailContract;
import com.sytatro.fengxin.ui.main.contact.presenter.GroupDetailPresenter;
import com.sytatro.fengxin.util.AccountUtils;
import com.sytatro.fengxin.util.EventBusUtils;
import com.sytatro.fengxin.util.ToastUtil;

/**
 * 群详情 of the group with emchat id "groupId": its info, editing its name and introduction, quitting,
 * and for its owner 群管理 and dissolving.
 */
public class GroupDetailActivity extends BaseActivity implements GroupDetailContract.View, View.OnClickListener {
    private GroupDetailContract.Presenter presenter;
    private String groupId;
    private AddGroupBean group;
    private TextView tvMembers;
    private EditText etName;
    private EditText etAbout;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_group_detail);
    }

    @Override
    protected void processLogic() {
        setActivityTitle("群详情");
        groupId = getIntent().getStringExtra("groupId");
        tvMembers = findViewById(R.id.tv_member_count);
        etName = findViewById(R.id.et_group_name);
        etAbout = findViewById(R.id.et_group_about);
        findViewById(R.id.btn_save).setOnClickListener(this);
        findViewById(R.id.tv_group_admin).setOnClickListener(this);
        findViewById(R.id.btn_quit).setOnClickListener(this);
        findViewById(R.id.btn_dissolve).setOnClickListener(this);
        presenter = new GroupDetailPresenter(this, this);
        presenter.getMineData(groupId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                presenter.editGroup(groupId, "", etName.getText().toString().trim(), etAbout.getText().toString().trim(), "", "", "", "");
                break;
            case R.id.tv_group_admin:
                Intent intent = new Intent(this, GroupAdminActivity.class);
                intent.putExtra("groupId", groupId);
                intent.putExtra("groupData", group);
                startActivity(intent);
                break;
            case R.id.btn_quit:
                presenter.groupQuit(groupId);
                break;
            case R.id.btn_dissolve:
                presenter.groupDissolve(groupId);
                break;
        }
    }

    @Override
    public void refreshData(AddGroupBean result) {
        group = result;
        etName.setText(result.getGroup_name());
        etAbout.setText(result.getGroup_about());
        tvMembers.setText("群成员(" + result.getHead_sculpture().size() + ")");
        boolean owner = result.getUser_emchat_name().equals(AccountUtils.getUser().getUser_emchat_name());
        findViewById(R.id.tv_group_admin).setVisibility(owner ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_dissolve).setVisibility(owner ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_quit).setVisibility(owner ? View.GONE : View.VISIBLE);
    }

    @Override
    public void groupDissolve() {
        ToastUtil.showToast("群已解散");
        EventBusUtils.post(new EventBusUtils.EventMessage<>(1));
        finish();
    }

    @Override
    public void changeGroupImg(String group_logo) {
    }

    @Override
    public void groupQuitSrcceed() {
        ToastUtil.showToast("已退出群聊");
        EventBusUtils.post(new EventBusUtils.EventMessage<>(1));
        finish();
    }

    @Override
    public void onError() {
    }

    @Override
    public void onEmpty() {
    }
}
