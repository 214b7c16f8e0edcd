/*
 * Runs the withdrawal screen. The withdrawable balance and a description arrive as intent extras,
 * and the presenter is asked for profile data and the user's withdrawal accounts. Accounts arrive
 * in getListSuccess, which fills the shared list behind the adapter and preselects the first one.
 * A tap on a row or a pick returned from ChooseAccountActivity changes the selection in chooseId.
 * A text watcher compares the typed amount with the balance. Submit validates the input and, if a
 * pay password exists, opens a password dialog; confirming it calls bill_cash, and the presenter's
 * succeed callback finishes the screen.
 */
package com.sytatro.fengxin.ui.main.mine.pay;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.ui.main.mine.pay.adapter.SelectAccountAdapter;
import com.sytatro.fengxin.ui.main.mine.pay.bean.ExtractAccountBean;
import com.sytatro.fengxin.ui.main.mine.pay.contract.WithdrawalContract;
import com.sytatro.fengxin.ui.main.mine.pay.presenter.WithdrawalPresenter;
import com.sytatro.fengxin.util.AccountUtils;
import com.sytatro.fengxin.util.ToastUtil;
import com.sytatro.fengxin.widget.CashierInputFilter;
import com.sytatro.fengxin.widget.paydialog.DialogWidget;
import com.sytatro.fengxin.widget.paydialog.PayPasswordView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WithdrawalActivity extends BaseActivity implements WithdrawalContract.View {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.tv_pwd)
    TextView tv_pwd;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_yue)
    TextView tv_yue;
    @BindView(R.id.tv_describe)
    TextView tv_describe;

    WithdrawalPresenter mPresenter;

    @BindView(R.id.account_recycle)
    RecyclerView accountRecycle;

    /**
     * Renders extractAccountBeanList; the list is mutated in place and the adapter is then told to
     * redraw.
     */
    private SelectAccountAdapter accountAdapter; //提现账户

    private List<ExtractAccountBean> extractAccountBeanList = new ArrayList<>();

    /**
     * Non-null only while the password dialog is showing; both dialog callbacks dismiss it and
     * reset it to null.
     */
    private DialogWidget mDialogWidget;

    private boolean isFirstInter = true;

    /**
     * Withdrawable balance as text from the "money" extra; it is parsed as a double both in the
     * text watcher and on submit.
     */
    private String money;
    private String describe;
    //选中提现账户
    String chooseId;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_withdrawal);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic() {
        setActivityTitle("提现");
        accountRecycle.setLayoutManager(new LinearLayoutManager(this));
        accountRecycle.setNestedScrollingEnabled(false);
        // The adapter is given the same list instance that the click handler and getListSuccess
        // modify.
        accountAdapter = new SelectAccountAdapter(extractAccountBeanList);
        accountAdapter.bindToRecyclerView(accountRecycle);
        accountRecycle.setAdapter(accountAdapter);

        mPresenter = new WithdrawalPresenter(this, this);

        // Read before the watcher and submit handler can run, because both parse this value.
        money = getIntent().getStringExtra("money");
        describe = getIntent().getStringExtra("describe");

        tv_money.setText("¥" + money);
        InputFilter[] filters = {new CashierInputFilter()};
        etPrice.setFilters(filters);
        tv_describe.setText(describe);
        mPresenter.getMineData();
        // The account list is delivered later to getListSuccess, which sets the default selection.
        mPresenter.getAccountList(2);

        accountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            /**
             * 记录每一次点击的下标，给回可用户的item id
             *
             * @param adapter
             * @param view
             * @param position
             */
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                /**
                 * 1、选择默认
                 * 2、选择之后拿到id 传递到后台
                 */
                for (int i = 0; i < extractAccountBeanList.size(); i++) {
                    // Unchecks every row first so that exactly one account stays checked after the
                    // tap.
                    extractAccountBeanList.get(i).setChecked(false);
                }
                extractAccountBeanList.get(position).setChecked(true);
                // The chosen row's id is what submit checks and what bill_cash receives.
                chooseId = extractAccountBeanList.get(position).getId();
                accountAdapter.notifyDataSetChanged();
            }
        });

        //监听金额比大小
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Skips the comparison while either the input or the balance text is empty.
                if (etPrice.getText().toString().trim().length() != 0 && money.length() != 0) {
                    double prices = Double.parseDouble(etPrice.getText().toString().trim());
                    double wallet = Double.parseDouble(money);
                    // With a balance of "100.00", typing 150 hides the balance and shows the
                    // over-limit message, while typing 80 restores the normal label.
                    if (prices > wallet) {
                        tv_yue.setText("大于可提现金额");
                        tv_money.setVisibility(View.GONE);
                        tv_yue.setTextColor(getResources().getColor(R.color.color_light_blue));
                    } else {
                        tv_yue.setText("当前零钱余额");
                        tv_money.setVisibility(View.VISIBLE);
                        tv_yue.setTextColor(getResources().getColor(R.color.gray_normal));
                    }
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.img_back, R.id.submit, R.id.tv_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.submit:
                //提交申请
                String prices = etPrice.getText().toString().trim();
                // The checks run in order: empty amount, zero amount, no account, then amount
                // above balance, and each failure shows a toast and stops.
                if (TextUtils.isEmpty(prices)) {
                    ToastUtil.showToast("请输入提现金额");
                    return;
                }
                // An entry such as "0.00" parses to 0 and is rejected here.
                if (Double.parseDouble(prices) == 0) {
                    ToastUtil.showToast("提现金额不能为0");
                    return;
                }
                if (TextUtils.isEmpty(chooseId)) {
                    ToastUtil.showToast("提现账户不能为空");
                    return;
                }

                double amount = Double.parseDouble(etPrice.getText().toString().trim());
                double balance = Double.parseDouble(money);
                // Repeats the watcher's limit so an over-balance amount cannot be submitted even
                // if the label was ignored.
                if (amount > balance) {
                    ToastUtil.showToast("大于可提现金额");
                    return;
                }

                // A user pay_pwd flag of "1" opens the password dialog; any other value sends the
                // user to set a password first.
                if ("1".equals(AccountUtils.getUser().getPay_pwd())) {
                    // The listener built in getDecorViewDialog reads mDialogWidget only when
                    // tapped, by which time this assignment has completed.
                    mDialogWidget = new DialogWidget(this, getDecorViewDialog());
                    mDialogWidget.show();
                } else {
                    ToastUtil.showToast("支付密码未设置");
                    startActivity(new Intent(this, SetPayPwdActivity.class));
                }
                break;
            case R.id.tv_pwd:
                // The reply is matched in onActivityResult by result code alone, not by this
                // request code.
                startActivityForResult(new Intent(this, ChooseAccountActivity.class), 1);
                break;
        }
    }

    @Override
    public void refreshData(List<ExtractAccountBean> extractAccountBeans) {

    }

    @Override
    public void succeed() {
        finish();
    }

    @Override
    public void getListSuccess(List<ExtractAccountBean> extractAccountBeans) {
        // With no accounts, the list is hidden and the tv_pwd entry is shown so the user can pick
        // one; chooseId keeps its earlier value.
        if (extractAccountBeans == null || extractAccountBeans.size() == 0) {
            tv_pwd.setVisibility(View.VISIBLE);
            accountRecycle.setVisibility(View.GONE);
        } else {

            tv_pwd.setVisibility(View.GONE);
            // Replaces the contents in place, keeping the list instance the adapter and click
            // handler share.
            extractAccountBeanList.clear();
            extractAccountBeanList.addAll(extractAccountBeans);
            //添加第一行 默认
            chooseId = extractAccountBeanList.get(0).getId();
            extractAccountBeanList.get(0).setChecked(true);
            // Hands the adapter the shared list itself, so later in-place edits remain visible to
            // it.
            accountAdapter.setNewData(extractAccountBeanList);
            accountRecycle.setVisibility(View.VISIBLE);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ChooseAccountActivity answers 100 with the picked account, which becomes the chosen one.
        if (resultCode == 100 && data != null) {
            // The picked account is rebuilt from extras and fed through getListSuccess, which
            // makes it the only row, checked and chosen.
            ExtractAccountBean bean = new ExtractAccountBean();
            bean.setId(data.getStringExtra("id"));
            bean.setAccount_type(data.getStringExtra("account_type"));
            bean.setAccount(data.getStringExtra("account"));
            bean.setName(data.getStringExtra("name"));
            getListSuccess(Collections.singletonList(bean));
        }
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onError() {

    }

    protected View getDecorViewDialog() {
        // Both outcomes close the dialog; only a confirmed password triggers the withdrawal
        // request.
        PayPasswordView.OnPayListener listener = new PayPasswordView.OnPayListener() {
            @Override
            public void onSurePay(String passward) {
                mDialogWidget.dismiss();
                mDialogWidget = null;
                //确定按钮业务处理
                mPresenter.bill_cash(etPrice.getText().toString().trim(), chooseId, passward);
            }

            @Override
            public void onCancelPay() {
                mDialogWidget.dismiss();
                mDialogWidget = null;
            }
        };

        // Builds the password view with an empty first argument; its returned view becomes the
        // dialog's content.
        return PayPasswordView.getInstance("", this, listener).getView();
    }
}
