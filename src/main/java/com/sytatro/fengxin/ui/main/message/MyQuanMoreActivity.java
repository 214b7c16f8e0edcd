/*
 * Shows every item of one circle category in a four-column grid, loaded ten at a time, with
 * pull-to-refresh and load-more. The category comes from the "type" and "title" extras. Refresh
 * resets page to 1 and load-more moves to the next page; both ask the presenter, whose answer
 * lands in showMoreInfos. Tapping an item's child view sends a collect request through the
 * presenter, and operateSuccess then reloads from page 1.
 */
package com.sytatro.fengxin.ui.main.message;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.ui.main.message.adapter.QuanInfoAdapter;
import com.sytatro.fengxin.ui.main.message.bean.MyQuanInfoBean;
import com.sytatro.fengxin.ui.main.message.contract.MyQuanContract;
import com.sytatro.fengxin.ui.main.message.presenter.MyQuanPresenter;
import com.sytatro.fengxin.util.utilcode.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子模块 查看更多
 */

public class MyQuanMoreActivity extends BaseActivity implements MyQuanContract.View, OnRefreshListener, OnLoadmoreListener {
    private MyQuanContract.Presenter presenter;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private String title;
    private String type;
    /**
     * Page last requested: set to 1 by onRefresh and raised by onLoadmore.
     */
    private int page;
    @BindView(R.id.more_info_recycle)
    RecyclerView moreInfoRecycle;
    /**
     * Accumulates the rows of every page loaded since the last refresh and serves as the adapter's
     * data.
     */
    private List<MyQuanInfoBean.DataBean> myQuanInfoBeanList = new ArrayList<>();
    private QuanInfoAdapter quanInfoAdapter;
    /**
     * Number of rows shown, used by onLoadmore to tell whether the last page was full.
     */
    private int mcurrentCount = 0;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_my_quan_more);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic() {
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        setActivityTitle(title);
        presenter = new MyQuanPresenter(this, this);
        moreInfoRecycle.setLayoutManager(new GridLayoutManager(this, 4));
        quanInfoAdapter = new QuanInfoAdapter(myQuanInfoBeanList);
        quanInfoAdapter.bindToRecyclerView(moreInfoRecycle);
        moreInfoRecycle.setAdapter(quanInfoAdapter);
        quanInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //收藏
                presenter.operateCollect(myQuanInfoBeanList.get(position).getCollect_id());
            }
        });
        smartRefresh.setOnRefreshListener(this);
        smartRefresh.setOnLoadmoreListener(this);
        smartRefresh.autoRefresh();
    }

    @Override
    public void showQuanInfos(List<MyQuanInfoBean> myQuanInfoBeans) {

    }

    @Override
    public void showMoreInfos(List<MyQuanInfoBean.DataBean> dataBeanList) {
        // Both animations are ended because the answer does not say whether refresh or load-more
        // requested it.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadmore();
        }
        // Page 1 replaces the list. An empty first page shows the empty layout and returns before
        // mcurrentCount is updated.
        if (page == 1) {
            myQuanInfoBeanList.clear();
            if (dataBeanList == null || dataBeanList.size() == 0) {
                quanInfoAdapter.setNewData(dataBeanList);
                quanInfoAdapter.setEmptyView(R.layout.layout_empty);
                return;
            }
        }
        myQuanInfoBeanList.addAll(dataBeanList);
        quanInfoAdapter.setNewData(myQuanInfoBeanList);
        // For example, two pages of 10 rows give 20 here.
        mcurrentCount = quanInfoAdapter.getData().size();
    }

    @Override
    public void operateSuccess() {
        // Reloads from page 1 through onRefresh.
        smartRefresh.autoRefresh();
    }

    @Override
    public void onEmpty() {
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadmore();
        }
    }

    @Override
    public void onError() {
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadmore();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Pages hold 10 rows, so fewer than page*10 rows means the last page was short. With page
        // 2 and 14 rows, 14 < 20, so load-more stops with the "all loaded" toast; with 20 rows,
        // page 3 is requested.
        if (mcurrentCount < page * 10) {
            smartRefresh.finishLoadmore();
            ToastUtils.showShort("已加载全部");
            return;
        }
        page++;
        presenter.getQuanMoreInfo(type, page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resets paging before fetching the first page.
        page = 1;
        presenter.getQuanMoreInfo(type, page);
    }
}
