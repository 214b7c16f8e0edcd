/*
 * Takes a recharge amount and pays it through Alipay or WeChat. processLogic creates the
 * RechargePresenter and asks it for the description text, which comes back through refreshData.
 * Either pay button checks the amount and asks the presenter for an order. The presenter answers
 * through alipaySucreed with an order string for PaymentUtil.payAlipay, or through
 * WechatpaySucceed with a WXBean used to register and call the WeChat API. The presenter field is
 * only set in processLogic, and the click handler uses it.
 */
package com.sytatro.fengxin.ui.main.mine.pay;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.bean.WXBean;
import com.sytatro.fengxin.ui.main.mine.pay.bean.RechargeBean;
import com.sytatro.fengxin.ui.main.mine.pay.contract.RechargeContract;
import com.sytatro.fengxin.ui.main.mine.pay.presenter.RechargePresenter;
import com.sytatro.fengxin.util.PaymentUtil;
import com.sytatro.fengxin.util.ToastUtil;
import com.sytatro.fengxin.widget.CashierInputFilter;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** Recharge the balance: an amount, paid through Alipay or WeChat. */
public class RechargeActivity extends BaseActivity implements RechargeContract.View {

    @BindView(R.id.et_recharge_money)
    EditText etMoney;
    @BindView(R.id.tv_recharge_describe)
    TextView tvDescribe;

    private RechargePresenter presenter;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);
        // setFilters replaces the whole filter array, so any filters set in the layout, such as a
        // maxLength, no longer apply.
        etMoney.setFilters(new InputFilter[]{new CashierInputFilter()});
    }

    @OnClick({R.id.tv_alipay_recharge, R.id.tv_wx_recharge})
    public void onViewClicked(View v) {
        String amount = etMoney.getText().toString().trim();
        // Empty input, and any value that parses to zero such as "0" or "0.00", stops here with a
        // toast and no request.
        if (TextUtils.isEmpty(amount) || Double.parseDouble(amount) == 0) {
            ToastUtil.showToast("请输入充值金额");
            return;
        }
        // Any click that is not Alipay is treated as WeChat, since only these two ids are bound to
        // this handler. The trimmed text is sent as it is, so " 5.5 " goes out as "5.5".
        if (v.getId() == R.id.tv_alipay_recharge) {
            presenter.alipay(amount);
        } else {
            presenter.Wechatpay(amount);
        }
    }

    @Override
    protected void processLogic() {
        setActivityTitle("充值");
        presenter = new RechargePresenter(this, this);
        // The reply comes back through refreshData, which puts the description under the amount
        // field.
        presenter.getMineData();
    }

    @Override
    public void refreshData(RechargeBean result) {
        tvDescribe.setText(result.getDescribe());
    }

    @Override
    public void alipaySucreed(String results) {
        PaymentUtil.payAlipay(this, results);
    }

    @Override
    public void WechatpaySucceed(WXBean result) {
        // The app id comes from the order reply, and the API is registered with it before
        // PaymentUtil sends the pay request.
        IWXAPI api = WXAPIFactory.createWXAPI(this, result.getAppid());
        api.registerApp(result.getAppid());
        PaymentUtil.payWxPayment(api, result);
    }

    @Override
    public void onError() {
    }

    @Override
    public void onEmpty() {
    }
}
