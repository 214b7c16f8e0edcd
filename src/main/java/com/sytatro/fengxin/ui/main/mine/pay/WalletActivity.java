/*
 * Shows the wallet screen: the balance, the linked Alipay name, and entries that open the money,
 * account, bill, red-record and Alipay-binding screens. A WalletPresenter is created in
 * processLogic and asked for wallet info on every resume. The info comes back through
 * showWalletInfo, which updates the labels and keeps the bean. onClick later reads that bean to
 * pass the Alipay name on. The other view callbacks are empty here.
 */
package com.sytatro.fengxin.ui.main.mine.pay;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.ui.main.mine.pay.bean.BalanceBean;
import com.sytatro.fengxin.ui.main.mine.pay.bean.RedBean;
import com.sytatro.fengxin.ui.main.mine.pay.bean.WalletInfoBean;
import com.sytatro.fengxin.ui.main.mine.pay.contract.WalletContract;
import com.sytatro.fengxin.ui.main.mine.pay.money.MoneyActivity;
import com.sytatro.fengxin.ui.main.mine.pay.presenter.WalletPresenter;

import java.util.List;

public class WalletActivity extends BaseActivity implements WalletContract.View {

    private WalletContract.Presenter presenter;
    @BindView(R.id.tv_wallet_balance)
    TextView tvWalletBalance;
    @BindView(R.id.layout_money)
    LinearLayout layoutMoney;
    @BindView(R.id.txt_bankcard)
    TextView txtBankcard;
    @BindView(R.id.txt_zhangdan)
    TextView txtZhangdan;
    @BindView(R.id.tv_red_record)
    TextView tvRedRecord;
    @BindView(R.id.tv_bind_alipay)
    TextView tvBindAlipay;
    @BindView(R.id.tv_alipay_name)
    TextView tv_alipay_name;
    /**
     * Holds the last bean delivered to showWalletInfo, which may be null, and stays null until the
     * first response arrives.
     */
    private WalletInfoBean walletInfoBean;
    /**
     * One Intent field is reused by every click branch; each branch replaces it before starting
     * its screen.
     */
    Intent intent = null;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic() {
        setActivityTitle("钱包");
        // Must run before the first onResume, which calls straight into this presenter.
        presenter = new WalletPresenter(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume so the balance and Alipay name reflect changes made in the
        // screens opened from onClick.
        presenter.getWalletInfo();
    }

    @OnClick({R.id.layout_money, R.id.txt_bankcard, R.id.txt_zhangdan, R.id.tv_red_record,R.id.ll_bind_alipay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_money:
                intent = new Intent(this, MoneyActivity.class);
                startActivity(intent);
                break;
            case R.id.txt_bankcard:
                intent = new Intent(this, ExtractAccountActivity.class);
                startActivity(intent);
                break;
            case R.id.txt_zhangdan:
                intent = new Intent(this, BalanceActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_bind_alipay:
                //跳转到绑定支付宝页面、显示用户名
                intent = new Intent(this, BindAlipayActivity.class);
                // Sends a null extra when no wallet info has arrived yet, so the binding screen
                // must tolerate a missing name.
                intent.putExtra("alipay_user_name", walletInfoBean != null ? walletInfoBean.getName() : null);
                startActivity(intent);
                break;
            case R.id.tv_red_record:
                intent = new Intent(this, RedRecordActivity.class);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void showWalletInfo(WalletInfoBean walletInfoBean) {
        // Stored before the null check, so a null response also clears the name later passed by
        // onClick.
        this.walletInfoBean = walletInfoBean;
        if (walletInfoBean != null) {
            // Prefixes the raw balance value with the currency sign and a space, with no rounding
            // applied here.
            tvWalletBalance.setText("¥ " + walletInfoBean.getUser_balance());
            if (!TextUtils.isEmpty(walletInfoBean.getName())) {  //支付宝昵称
                tv_alipay_name.setText(walletInfoBean.getName());
            } else {
                // Blanks the label so an empty or missing name does not leave an earlier name
                // showing.
                tv_alipay_name.setText("");
            }
        }

    }

    /**
     * These contract callbacks are accepted but have no effect on this screen.
     */
    @Override
    public void showRedInfo(RedBean redBean) {

    }


    @Override
    public void onEmpty() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void showBalanceList(List<BalanceBean> balanceBeans) {

    }
}
