package com.sytatro.fengxin.ui.main.contact;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
public class GroupDetailActivity extends BaseActivity implements GroupDetailContract.View {
    @BindView(R.id.tv_member_count)
    TextView tvMembers;
    @BindView(R.id.et_group_name)
    EditText etName;
    @BindView(R.id.et_group_about)
    EditText etAbout;
    @BindView(R.id.tv_group_admin)
    TextView tvGroupAdmin;
    @BindView(R.id.btn_quit)
    Button btnQuit;
    @BindView(R.id.btn_dissolve)
    Button btnDissolve;
    private GroupDetailContract.Presenter presenter;
    private String groupId;
    private AddGroupBean group;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_group_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic() {
        setActivityTitle("群详情");
        groupId = getIntent().getStringExtra("groupId");
        presenter = new GroupDetailPresenter(this, this);
        presenter.getMineData(groupId);
    }

    @OnClick({R.id.btn_save, R.id.tv_group_admin, R.id.btn_quit, R.id.btn_dissolve})
    public void onViewClicked(View view) {
        switch (view.getId()) {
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
        tvGroupAdmin.setVisibility(owner ? View.VISIBLE : View.GONE);
        btnDissolve.setVisibility(owner ? View.VISIBLE : View.GONE);
        btnQuit.setVisibility(owner ? View.GONE : View.VISIBLE);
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
