/*
 * Builds the settings screen: loadViewLayout sets the layout and binds it, and processLogic sets
 * the title. A single click handler routes each of the five rows by view id, either to its screen
 * or, for sign out, to the logout steps.
 */
package com.sytatro.fengxin.ui.main.mine.setting;

import android.content.Intent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.ui.main.login.LoginActivity;
import com.sytatro.fengxin.ui.main.login.ResetLoginPswActivity;
import com.sytatro.fengxin.ui.main.mine.pay.SetPayPwdActivity;
import com.sytatro.fengxin.util.AccountUtils;

/** The settings hub: notifications, pay and login passwords, customer service, sign out. */
public class SettingActivity extends BaseActivity {

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_setting);
        // Binding must follow setContentView, since the generated binding searches the window's
        // views for the click targets.
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic() {
        setActivityTitle("设置");
    }

    @OnClick({R.id.tv_message_setting, R.id.tv_pay_pwd_setting, R.id.tv_login_pwd_setting, R.id.tv_customer_service, R.id.tv_logout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_message_setting:
                startActivity(new Intent(this, MessageActivity.class));
                break;
            case R.id.tv_pay_pwd_setting:
                startActivity(new Intent(this, SetPayPwdActivity.class));
                break;
            case R.id.tv_login_pwd_setting:
                startActivity(new Intent(this, ResetLoginPswActivity.class));
                break;
            case R.id.tv_customer_service:
                startActivity(new Intent(this, CustomerServiceActivity.class));
                break;
            case R.id.tv_logout:
                // Sign-out runs in this order: log the chat client out, store null as the cached
                // user, then go to LoginActivity through jumpToActivityAndClearTask.
                EMClient.getInstance().logout(true);
                AccountUtils.saveUserCache(null);
                jumpToActivityAndClearTask(LoginActivity.class);
                break;
        }
    }
}
