/*
 * Lets the user add a withdrawal account, either an Alipay account or a bank card, each with a
 * holder name, confirmed by an SMS code. processLogic shows a masked form of the stored mobile or
 * a mobile input when none is stored, creates the presenter, and switches between the Alipay and
 * bank panels when the radio choice changes. The two buttons ask the presenter for a code or
 * submit the account. The presenter then calls back getCodeSucess to start a 60 second countdown,
 * or addSuccess to save a newly typed mobile and close the screen. onDestroy detaches the
 * presenter and cancels the timer.
 */
package com.sytatro.fengxin.ui.main.mine.pay;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.ui.main.login.LoginBean;
import com.sytatro.fengxin.ui.main.mine.pay.bean.ExtractAccountBean;
import com.sytatro.fengxin.ui.main.mine.pay.contract.ExtractContarct;
import com.sytatro.fengxin.ui.main.mine.pay.presenter.ExtractPresenter;
import com.sytatro.fengxin.util.AccountUtils;

import java.util.List;

public class AddAccountActivity extends BaseActivity implements ExtractContarct.View {
    @BindView(R.id.phone_tip_tv)
    TextView phoneTipTv;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.ll_phone_tip)
    LinearLayout ll_phone_tip;
    @BindView(R.id.et_mobile_num)
    EditText etMobileView;
    private ExtractContarct.Presenter mPresenter;
    RadioGroup rgAccountType;
    private int type=2;

    /**
     * 1000 * 60 = 60000 ms, so the get-code label stays disabled for one minute.
     */
    private int TOTAL_TIME = 1000 * 60;//总时长
    /**
     * The timer ticks every 100 ms, so the label is rewritten ten times a second although the
     * number shown changes once a second.
     */
    private int ONECE_TIME = 100; //间隔

    @BindView(R.id.pay_type_rb1)
    RadioButton payTypeRb1;
    @BindView(R.id.pay_type_rb2)
    RadioButton payTypeRb2;
    @BindView(R.id.pay_type_rg)
    RadioGroup payTypeRg;
    @BindView(R.id.alipay_account_et)
    EditText alipayAccountEt;
    @BindView(R.id.alipay_name_et)
    EditText alipayNameEt;
    @BindView(R.id.alipay_rl)
    LinearLayout alipayRl;
    @BindView(R.id.bank_rl)
    LinearLayout bankRl;
    //账号
    @BindView(R.id.ed_account_num)
    EditText edAccountNum;
    //姓名
    @BindView(R.id.ed_user_name)
    EditText ed_user_name;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_add_account);
        // bind has to follow setContentView so the annotated views exist when they are looked up.
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic() {
        setActivityTitle("添加账户");
        String phone= AccountUtils.getUser().getMobile();
        if(!TextUtils.isEmpty(phone)){
            // Keeps the first three characters and everything from index 7 on, e.g. "13812345678"
            // becomes "138****5678"; the stored mobile must have at least seven characters or
            // substring throws.
            String showPhone=phone.substring(0,3)+"****"+phone.substring(7,phone.length());
            phoneTipTv.setText("手机验证码将发送至" + showPhone + "手机上");
            ll_phone_tip.setVisibility(View.VISIBLE);
        }else {
            //显示电话输入框
            etMobileView.setVisibility(View.VISIBLE);
        }

        // The presenter gets this view both through its constructor and through attachView, and
        // detachView in onDestroy undoes the attach.
        mPresenter=new ExtractPresenter(this);
        mPresenter.attachView(this);

        payTypeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //  设置提现方式 1：  类型1支付宝,2、银行卡账号',
                if (checkedId == R.id.pay_type_rb1) {
                    bankRl.setVisibility(View.GONE);
                    alipayRl.setVisibility(View.VISIBLE);
                    // payType is the value sent to addAccount as the account type, kept in step
                    // with the checked radio button.
                    payType=1;
                } else if (checkedId == R.id.pay_type_rb2) {
                    bankRl.setVisibility(View.VISIBLE);
                    alipayRl.setVisibility(View.GONE);
                    payType=2;
                }
            }
        });
    }

    /**
     * Starts at 1, so a submit made before the radio listener has fired sends the Alipay fields.
     */
    int payType=1;
    @OnClick({R.id.submit_tv, R.id.tv_getCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_tv:
                if(TextUtils.isEmpty(AccountUtils.getUser().getMobile())){
                    //手机号输入框有值
                    if(payType==1) {
                        // Arguments in order: mobile, SMS code, account type, an always empty
                        // string, account number, holder name.
                        mPresenter.addAccount(etMobileView.getText().toString().trim(), edtCode.getText().toString().trim(), payType, "", alipayAccountEt.getText().toString().trim(), alipayNameEt.getText().toString());
                    }else {
                        mPresenter.addAccount(etMobileView.getText().toString().trim(), edtCode.getText().toString().trim(), payType, "",  edAccountNum.getText().toString().trim(), ed_user_name.getText().toString());
                    }
                }else {
                    //手机号输入框无值
                    if(payType==1) {
                        // With a stored mobile, that stored number is sent and the mobile input is
                        // ignored.
                        mPresenter.addAccount(AccountUtils.getUser().getMobile(), edtCode.getText().toString().trim(), payType, "", alipayAccountEt.getText().toString().trim(), alipayNameEt.getText().toString());
                    }else {
                        mPresenter.addAccount(AccountUtils.getUser().getMobile(), edtCode.getText().toString().trim(), payType, "",  edAccountNum.getText().toString().trim(), ed_user_name.getText().toString());
                    }
                }


                break;
            case R.id.tv_getCode:
                if(TextUtils.isEmpty(AccountUtils.getUser().getMobile())){
                    // Without a stored mobile, the code goes to whatever number was typed into
                    // etMobileView.
                    mPresenter.getMessageCode(etMobileView.getText().toString(), 3);
                }else {
                    mPresenter.getMessageCode(AccountUtils.getUser().getMobile(), 3);
                }
                break;
        }
    }

    @Override
    public void addSuccess() {
        //保存手机号
        if(TextUtils.isEmpty(AccountUtils.getUser().getMobile())){
            // A mobile typed on this screen is written into the cached user, so on the next visit
            // processLogic shows the masked tip instead of the input.
            LoginBean loginBean=AccountUtils.getUser();
            loginBean.setMobile(etMobileView.getText().toString());
            AccountUtils.saveUserCache(loginBean);
        }

        finish();
    }

    @Override
    public void getCodeSucess() {
        // The countdown starts only after the presenter reports that the code was sent, so a
        // failed request leaves the button enabled.
        countDownTimer.start();
    }

    @Override
    public void getListSuccess(List<ExtractAccountBean> list) {

    }

    @Override
    public void deleteSuccess() {

    }

    @Override
    public void extractSuccess() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        // Cancelling stops ticks that would otherwise keep writing to tvGetCode after the activity
        // is destroyed.
        countDownTimer.cancel();
        countDownTimer = null;
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onError() {

    }

    /**
     * A field initializer creates one timer per activity, and that same timer is started for every
     * code request.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(TOTAL_TIME, ONECE_TIME) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, e.g. 59950 ms left shows "59s".
            String time = String.valueOf((int) (millisUntilFinished / 1000));
            tvGetCode.setText(time + "s");
            // Disabling on every tick keeps the label unclickable for the whole countdown.
            tvGetCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // onFinish is the only place that re-enables the label, after the full 60 seconds or
            // never if the timer is cancelled.
            tvGetCode.setEnabled(true);
            tvGetCode.setText("再次获取");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
