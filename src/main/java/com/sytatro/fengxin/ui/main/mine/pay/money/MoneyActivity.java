/*
 * Shows the user's wallet balance and links to the recharge and withdrawal screens. On every
 * resume it asks WalletPresenter for wallet info. showWalletInfo caches the result and prints the
 * balance, and the withdrawal button passes that cached balance and description on to
 * WithdrawalActivity. Until the first result arrives, the withdrawal button does nothing.
 */
package com.sytatro.fengxin.ui.main.mine.pay.money;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.ui.main.mine.pay.RechargeActivity;
import com.sytatro.fengxin.ui.main.mine.pay.WithdrawalActivity;
import com.sytatro.fengxin.ui.main.mine.pay.bean.BalanceBean;
import com.sytatro.fengxin.ui.main.mine.pay.bean.RedBean;
import com.sytatro.fengxin.ui.main.mine.pay.bean.WalletInfoBean;
import com.sytatro.fengxin.ui.main.mine.pay.contract.WalletContract;
import com.sytatro.fengxin.ui.main.mine.pay.presenter.WalletPresenter;

import java.util.List;

public class MoneyActivity extends BaseActivity implements WalletContract.View {


    /**
     * Rebuilt on each click that navigates; nothing in it carries over between clicks.
     */
    private Intent intent;
    @BindView(R.id.tv_money)
    TextView tvMoneyView;

    private WalletContract.Presenter presenter;
    /**
     * Null until showWalletInfo runs, and replaced by whatever the presenter delivers, including
     * null.
     */
    private WalletInfoBean walletInfoBean;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_money);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic() {
        // The presenter must exist before onResume calls getWalletInfo on it.
        presenter = new WalletPresenter(this, this);
    }


    @OnClick({R.id.tv_chongzhi, R.id.tv_tixian, R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_chongzhi:
                intent = new Intent(this, RechargeActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_tixian:
                //钱包信息尚未加载
                if (walletInfoBean == null)
                    break;
                intent = new Intent(this, WithdrawalActivity.class);
                // Both extras come from the cached bean, so they may lag until the next resume
                // refreshes it.
                intent.putExtra("money", walletInfoBean.getUser_balance());
                intent.putExtra("describe", walletInfoBean.getDescribe());
                startActivity(intent);
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        // Fetching again on each resume lets the balance pick up changes made in the recharge or
        // withdrawal screens.
        super.onResume();
        //获取钱包信息
        presenter.getWalletInfo();
    }

    @Override
    public void showWalletInfo(WalletInfoBean result) {
        walletInfoBean = result;
        // The balance is shown with a currency prefix; for example, a balance of 12.50 shows as "¥
        // 12.50". A null result leaves the previous text in place.
        if (walletInfoBean != null)
            tvMoneyView.setText("¥ " + walletInfoBean.getUser_balance());
    }

    @Override
    public void showBalanceList(List<BalanceBean> result) {

    }

    @Override
    public void showRedInfo(RedBean result) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onEmpty() {

    }

}
