/*
 * Manages the user's withdrawal accounts: it lists them, deletes one after confirmation, and opens
 * AddAccountActivity from the title button. onResume calls autoRefresh, whose onRefresh asks the
 * presenter for the list with argument 0. getListSuccess refills the shared row list, while
 * onEmpty and onError only end the refresh. deleteSuccess refreshes again and calls the list's
 * closeMenu. Tapping a row does nothing and returns no result, and the presenter lives from
 * processLogic to onDestroy.
 */
package com.sytatro.fengxin.ui.main.mine.pay;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.ui.main.mine.pay.adapter.ExtractAccountAdapter;
import com.sytatro.fengxin.ui.main.mine.pay.bean.ExtractAccountBean;
import com.sytatro.fengxin.ui.main.mine.pay.contract.ExtractContarct;
import com.sytatro.fengxin.ui.main.mine.pay.presenter.ExtractPresenter;
import com.sytatro.fengxin.widget.SlideRecyclerView;
import com.mylhyl.circledialog.CircleDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ExtractAccountActivity extends BaseActivity implements ExtractContarct.View, OnRefreshListener {

    @BindView(R.id.account_recycle)
    SlideRecyclerView account_recycle;
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smartRefreshView;
    @BindView(R.id.tv_right)
    TextView tv_right;

    /**
     * Reused to start AddAccountActivity on every title-button tap.
     */
    private Intent intent = new Intent();
    private ExtractAccountAdapter accountAdapter;
    private ExtractContarct.Presenter mPresenter;
    /**
     * The adapter holds this same list, which is refilled in place, so adapter positions index it
     * directly.
     */
    private List<ExtractAccountBean> extractAccountBeanList = new ArrayList<>();

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_extract_account);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic() {
        setActivityTitle("提现账户");
        tv_right.setText("添加");
        tv_right.setVisibility(View.VISIBLE);
        mPresenter = new ExtractPresenter(this);
        mPresenter.attachView(this);
        account_recycle.setLayoutManager(new LinearLayoutManager(this));
        accountAdapter = new ExtractAccountAdapter(extractAccountBeanList);
        accountAdapter.bindToRecyclerView(account_recycle);
        account_recycle.setAdapter(accountAdapter);
        smartRefreshView.setOnRefreshListener(this);
        accountAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.delete_account:
                        // Back and outside touches cannot dismiss the dialog; only "确定" sends the
                        // delete with that row's id.
                        new CircleDialog.Builder(ExtractAccountActivity.this)
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setTitle("提示")
                                .setText("确定要删除该账户吗?")
                                .setNegative("取消", null)
                                .setPositive("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mPresenter.deleteAccount(extractAccountBeanList.get(position).getId());
                                    }
                                })
                                .show();
                        break;
                }
            }
        });
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                intent.setClass(this, AddAccountActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from AddAccountActivity shows the new account.
        smartRefreshView.autoRefresh();
    }

    @Override
    public void onEmpty() {
        // Covers a callback that arrives after the bound view fields were cleared.
        if (smartRefreshView != null) {
            smartRefreshView.finishRefresh();
        }
    }

    @Override
    public void onError() {
        if (smartRefreshView != null) {
            smartRefreshView.finishRefresh();
        }
    }

    @Override
    public void addSuccess() {

    }

    @Override
    public void getListSuccess(List<ExtractAccountBean> list) {
        if (smartRefreshView != null) {
            smartRefreshView.finishRefresh();
        }
        extractAccountBeanList.clear();
        extractAccountBeanList.addAll(list);
        // The empty view is set only for an empty result; every result still goes through
        // setNewData below.
        if (extractAccountBeanList.size() == 0) {
            accountAdapter.setEmptyView(R.layout.layout_empty);
        }
        accountAdapter.setNewData(extractAccountBeanList);
    }

    @Override
    public void getCodeSucess() {

    }

    @Override
    public void deleteSuccess() {
        // Redraws the current rows before autoRefresh fetches the updated list.
        if (accountAdapter != null) {
            accountAdapter.notifyDataSetChanged();
        }
        smartRefreshView.autoRefresh();
        account_recycle.closeMenu();
    }

    @Override
    public void extractSuccess() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            mPresenter.getAccountList(0);
    }
}
