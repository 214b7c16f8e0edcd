/*
 * Sets the payment password after SMS code verification. When the account has a stored phone
 * number, processLogic masks it into a hint; otherwise it shows a phone input field. The same
 * choice between the stored and the typed number is made again when a code is requested and when
 * the form is submitted. A successful code request starts a 60-second countdown that disables the
 * resend label. A successful change marks the cached user as having a payment password, saves the
 * user and closes the screen.
 */
package com.sytatro.fengxin.ui.main.mine.pay;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.ui.main.login.LoginBean;
import com.sytatro.fengxin.ui.main.mine.pay.contract.SetPaypwdContract;
import com.sytatro.fengxin.ui.main.mine.pay.presenter.SetPaypwdPresenter;
import com.sytatro.fengxin.util.AccountUtils;
import com.sytatro.fengxin.util.utilcode.KeyboardUtils;

public class SetPayPwdActivity extends BaseActivity implements SetPaypwdContract.View {


    @BindView(R.id.tip_tv)
    TextView tipTv;
    @BindView(R.id.new_pay_psw_et)
    EditText newPayPswEt;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    @BindView(R.id.et_mobile_num)
    EditText etMobileNum;
    private SetPaypwdContract.Presenter mPresenter;
    /**
     * Countdown length and tick interval, both in milliseconds. They are declared before
     * countDownTimer because fields initialize in order, and its initializer needs these values.
     */
    private int TOTAL_TIME = 60000;
    private int ONECE_TIME = 100;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_change_pay_psw);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic() {
        setActivityTitle("设置支付密码");
        mPresenter = new SetPaypwdPresenter(this, this);

        String mobile = AccountUtils.getUser().getMobile();
        if (!TextUtils.isEmpty(mobile)) {
            // mask the middle digits of the phone number
            String showPhone = mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length());
            tipTv.setText("手机验证码将发送至" + showPhone + "手机上");
            tipTv.setVisibility(View.VISIBLE);
        } else {
            etMobileNum.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onEmpty() {

    }

    @Override
    public void onError() {

    }


    @OnClick({R.id.tv_getCode, R.id.submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_getCode:
                // The stored number is used when present, otherwise the typed number. The second
                // argument goes to the presenter unchanged.
                if (!TextUtils.isEmpty(AccountUtils.getUser().getMobile())) {
                    mPresenter.getMessageCode(AccountUtils.getUser().getMobile(), 4);
                } else {
                    mPresenter.getMessageCode(etMobileNum.getText().toString(), 4);
                }

                break;
            case R.id.submit_tv:
                KeyboardUtils.hideSoftInput(this);
                if (!TextUtils.isEmpty(AccountUtils.getUser().getMobile())) {
                    // Only the code is trimmed. The new password is sent exactly as typed.
                    mPresenter.changePayPwd(AccountUtils.getUser().getMobile(), newPayPswEt.getText().toString(), edtCode.getText().toString().trim());
                } else {
                    mPresenter.changePayPwd(etMobileNum.getText().toString(), newPayPswEt.getText().toString(), edtCode.getText().toString().trim());

                }
                break;
        }
    }

    @Override
    public void setSuccess() {
        LoginBean user = AccountUtils.getUser();
        // The cached user is updated locally. A typed phone number is stored only when the account
        // had none.
        user.setPay_pwd("1");
        if (TextUtils.isEmpty(AccountUtils.getUser().getMobile())) {
            user.setMobile(etMobileNum.getText().toString());
        }
        AccountUtils.saveUserCache(user);
        finish();

    }

    @Override
    public void getCodeSucess() {
        countDownTimer.start();

    }

    private CountDownTimer countDownTimer = new CountDownTimer(TOTAL_TIME, ONECE_TIME) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59950 ms remaining shows as "59s". The label stays
            // disabled on every tick until onFinish re-enables it.
            String time = String.valueOf((int) (millisUntilFinished / 1000));
            tvGetCode.setText(time + "s");
            tvGetCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            tvGetCode.setEnabled(true);
            tvGetCode.setText("重新获取");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops later ticks from touching the label after the activity is destroyed.
        countDownTimer.cancel();
    }
}
