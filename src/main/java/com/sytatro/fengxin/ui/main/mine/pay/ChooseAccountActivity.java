/*
 * Shows the user's saved withdrawal accounts and returns the tapped one to the caller. Each
 * onResume calls autoRefresh, whose onRefresh asks the presenter for the list. getListSuccess,
 * onEmpty and onError all end the refresh, but only getListSuccess replaces the rows. Tapping a
 * row finishes with result code 100 and the account fields as extras. The delete child view
 * removes an account and reloads the list, and the title button opens AddAccountActivity. The
 * presenter is attached in processLogic and detached in onDestroy.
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
import com.sytatro.fengxin.ui.main.mine.pay.adapter.ChooseAccountAdapter;
import com.sytatro.fengxin.ui.main.mine.pay.bean.ExtractAccountBean;
import com.sytatro.fengxin.ui.main.mine.pay.contract.ExtractContarct;
import com.sytatro.fengxin.ui.main.mine.pay.presenter.ExtractPresenter;
import com.sytatro.fengxin.widget.SlideRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ChooseAccountActivity extends BaseActivity implements ExtractContarct.View, OnRefreshListener {

    @BindView(R.id.account_recycle)
    SlideRecyclerView account_recycle;
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smartRefreshView;
    @BindView(R.id.tv_right)
    TextView tv_right;

    /**
     * Reused for every launch of AddAccountActivity; the row-click handler builds its own Intent.
     */
    private Intent intent = new Intent();
    private ChooseAccountAdapter accountAdapter;
    private ExtractContarct.Presenter mPresenter;
    /**
     * The same instance is handed to the adapter and refilled in place, so the positions given to
     * the click listeners index straight into it.
     */
    private List<ExtractAccountBean> extractAccountBeanList = new ArrayList<>();

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_extract_account);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic() {
        setActivityTitle("账户");
        tv_right.setText("添加账户");
        tv_right.setVisibility(View.VISIBLE);
        mPresenter = new ExtractPresenter(this);
        mPresenter.attachView(this);
        account_recycle.setLayoutManager(new LinearLayoutManager(this));
        accountAdapter = new ChooseAccountAdapter(extractAccountBeanList);
        accountAdapter.bindToRecyclerView(account_recycle);
        account_recycle.setAdapter(accountAdapter);
        smartRefreshView.setOnRefreshListener(this);
        accountAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.delete_account:
                        // Deletes at once, without confirmation; the list reloads through
                        // deleteSuccess.
                        mPresenter.deleteAccount(extractAccountBeanList.get(position).getId());
                        break;
                }
            }
        });
        accountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The caller reads the keys account_type, account, name and id under result code
                // 100.
                Intent intent = new Intent();
                intent.putExtra("account_type", extractAccountBeanList.get(position).getAccount_type());
                intent.putExtra("account", extractAccountBeanList.get(position).getAccount());
                intent.putExtra("name", extractAccountBeanList.get(position).getName());
                intent.putExtra("id", extractAccountBeanList.get(position).getId());
                setResult(100, intent);
                finish();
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
        // Reloads whenever the screen returns to the foreground, which is how an account added in
        // AddAccountActivity appears.
        smartRefreshView.autoRefresh();
    }

    @Override
    public void onEmpty() {
        // The field may be null if the view binding was cleared before the presenter answered.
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
        // The empty layout is installed only when the fetched list has no entries.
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
        smartRefreshView.autoRefresh();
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
        // Passes 2 as the list request argument; ExtractAccountActivity passes 0 to the same call.
        mPresenter.getAccountList(2);
    }
}
