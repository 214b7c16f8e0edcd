/*
 * Shows the change-login-password form, checks its three fields locally and hands them to
 * ResetPswPresenter. Clicks arrive through onViewClicked. save runs the checks in order and stops
 * at the first failure with a toast. The presenter later calls liftResult, which shows the server
 * message and closes the screen when the status is 1.
 */
package com.sytatro.fengxin.ui.main.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.net.CommonResult;
import com.sytatro.fengxin.util.utilcode.ToastUtils;

//修改登录密码
public class ResetLoginPswActivity extends BaseActivity implements ResetPswContract.View {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.old_psw_et)
    EditText oldPswEt;
    @BindView(R.id.new_psw_et)
    EditText newPswEt;
    @BindView(R.id.repeat_new_psw_et)
    EditText repeatNewPswEt;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    ResetPswContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_login_psw);
        // Views are bound right after setContentView, so tvTitle is already filled by the time its
        // text is set.
        ButterKnife.bind(this);
        tvTitle.setText("修改登录密码");
        // The activity passes itself as both Context and view, so presenter callbacks come back to
        // liftResult and onError here.
        presenter=new ResetPswPresenter(this,this);
    }

    @Override
    protected void loadViewLayout() {
    }

    @Override
    protected void processLogic() {
    }

    @OnClick({R.id.img_back, R.id.submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.submit_tv:
                save();
                break;
        }
    }

    /**
     * Checks run in order: old, new, confirm, then whether new equals confirm. For example, new
     * "abc" with confirm "abd" passes all three empty checks but stops at the match check.
     */
    private void save() {
        String oldPwd = oldPswEt.getText().toString();
        String newPwd = newPswEt.getText().toString();
        String confirmPwd = repeatNewPswEt.getText().toString();
        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtils.showShort("请输入旧密码");
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            ToastUtils.showShort("请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(confirmPwd)) {
            ToastUtils.showShort("请确认新密码");
            return;
        }
        if (!newPwd.equals(confirmPwd)) {
            ToastUtils.showShort("请确认新密码前后设置一致");
            return;
        }
        // confirmPwd is sent even though it already equals newPwd, because the presenter posts it
        // as a field of its own.
        presenter.reset(oldPwd,newPwd,confirmPwd);
    }

    @Override
    public void onError() {

    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void liftResult(CommonResult result) {
        if (result != null) {
            if (!TextUtils.isEmpty(result.getInfo())) {
                ToastUtils.showShort(result.getInfo());
            }

            // Any other status leaves the form open, so the user can correct the input after
            // reading the toast.
            if (result.getStatus() == 1) {
                //说明修改成功
                finish();
            }
        }
    }
}
