/*
 * Shows the user's balance and opens WalletActivity when the wallet entry is tapped. Every
 * onResume builds a new NewPayPresenter and asks it for payment info, so the balance refreshes
 * each time the screen comes back to the front. The presenter reports back through
 * NewPayContract.View: showPaymentInfo rewrites the balance, while onError and onEmpty leave the
 * last shown text as it was.
 */
package com.sytatro.fengxin.ui.main.mine.pay;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.ui.main.mine.pay.bean.PaymentInfo;
import com.sytatro.fengxin.ui.main.mine.pay.contract.NewPayContract;
import com.sytatro.fengxin.ui.main.mine.pay.presenter.NewPayPresenter;

/** The pay hub opened from the Me tab: the balance, and the entry to the wallet. */
public class NewPayActivity extends BaseActivity implements NewPayContract.View {

    @BindView(R.id.tv_pay_balance)
    TextView tvBalance;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_new_pay);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_wallet)
    public void onViewClicked() {
        startActivity(new Intent(NewPayActivity.this, WalletActivity.class));
    }

    @Override
    protected void processLogic() {
        setActivityTitle("支付");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is not kept in a field; a fresh one is made for each resume.
        new NewPayPresenter(this, this).getPaymentInfo();
    }

    @Override
    public void showPaymentInfo(PaymentInfo result) {
        // With user_balance "12.50" this shows "¥ 12.50"; the value is concatenated as text and
        // never formatted.
        tvBalance.setText("¥ " + result.getUser_balance());
    }

    @Override
    public void onError() {
    }

    @Override
    public void onEmpty() {
    }
}
