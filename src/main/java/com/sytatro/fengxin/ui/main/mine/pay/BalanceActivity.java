/*
 * Shows the user's bill records in a list with pull-to-refresh and load-more, one page at a time.
 * processLogic attaches an adapter to a list owned by this activity and calls autoRefresh, which
 * leads to onRefresh loading page 1 through the WalletPresenter. showBalanceList replaces the list
 * for page 1 and appends for later pages, then records how many items are held. onLoadmore asks
 * for the next page only when the item count shows the last page was full, taking a page as 10
 * items. onError steps the page back after a failed load-more.
 */
package com.sytatro.fengxin.ui.main.mine.pay;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.ui.main.mine.pay.adapter.BalanceAdapter;
import com.sytatro.fengxin.ui.main.mine.pay.bean.BalanceBean;
import com.sytatro.fengxin.ui.main.mine.pay.bean.RedBean;
import com.sytatro.fengxin.ui.main.mine.pay.bean.WalletInfoBean;
import com.sytatro.fengxin.ui.main.mine.pay.contract.WalletContract;
import com.sytatro.fengxin.ui.main.mine.pay.presenter.WalletPresenter;
import com.sytatro.fengxin.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BalanceActivity extends BaseActivity implements WalletContract.View, OnRefreshListener, OnLoadmoreListener {


    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.balance_recycle)
    RecyclerView balanceRecycle;
    private List<BalanceBean> balanceBeanList;
    private BalanceAdapter balanceAdapter;
    private WalletContract.Presenter presenter;
    /**
     * currentCount is set from the adapter's size after each page and is read by onLoadmore to
     * decide whether more pages exist.
     */
    private int currentCount = 0;
    /**
     * page is 0 until the first onRefresh sets it to 1.
     */
    private int page;

    public BalanceActivity() {
        balanceBeanList = new ArrayList<>();
    }

    @Override
    protected void loadViewLayout() {

        setContentView(R.layout.activity_balance);
        ButterKnife.bind(this);

    }

    @Override
    protected void processLogic() {

        setActivityTitle("账单");
        presenter = new WalletPresenter(this, this);

        balanceRecycle.setLayoutManager(new LinearLayoutManager(this));
        balanceAdapter = new BalanceAdapter(balanceBeanList);
        balanceAdapter.bindToRecyclerView(balanceRecycle);
        balanceRecycle.setAdapter(balanceAdapter);

        refreshView.setOnLoadmoreListener(this);
        refreshView.setOnRefreshListener(this);
        // autoRefresh ends in onRefresh, so the first page loads without any user gesture.
        refreshView.autoRefresh();
    }

    @Override
    public void showBalanceList(List<BalanceBean> dataList) {

        if (refreshView != null) {
            refreshView.finishRefresh();
            refreshView.finishLoadmore();
        }
        // Page 1 replaces the old records, which keeps a pull-to-refresh from duplicating them;
        // later pages are appended.
        if (page == 1) {
            balanceBeanList.clear();
        }
        balanceBeanList.addAll(dataList);
        // The empty view is set only when nothing is held after merging the new page.
        if (balanceBeanList.size() == 0) {
            balanceAdapter.setEmptyView(R.layout.layout_empty);
        }
        balanceAdapter.setNewData(balanceBeanList);
        currentCount = balanceAdapter.getData().size();

    }

    @Override
    public void showWalletInfo(WalletInfoBean bean) {

    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // A full page holds 10 items: on page 2 with 17 items, 17 < 20 so loading stops; with 20
        // items page 3 is requested. A last page of exactly 10 items still triggers one more
        // request.
        if (currentCount < page * 10) {
            ToastUtil.showToast("已加载全部");
            refreshView.finishLoadmore();
            return;
        }
        // The page is advanced before the request, and onError undoes this if the request fails.
        page++;

        presenter.getBlanceList(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        presenter.getBlanceList(page);
    }

    @Override
    public void onEmpty() {

        // onEmpty only stops the spinners and keeps page as it is, unlike onError.
        if (refreshView != null) {
            refreshView.finishRefresh();
            refreshView.finishLoadmore();
        }
    }

    @Override
    public void onError() {

        if (refreshView != null) {
            refreshView.finishRefresh();
            refreshView.finishLoadmore();
        }
        // a failed load-more asks for the same page next time
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void showRedInfo(RedBean bean) {

    }
}
