/*
 * Shows a paged, pull-to-refresh list of lottery entries fetched through QuanQuanPresenter, and
 * opens an entry's link in whatever app handles it when tapped. A refresh resets the page to 1,
 * and a load-more asks for the next page. The presenter answers through shwoTiketlist, onEmpty or
 * onError, and each of these stops the refresh and load-more spinners. The page counter, the item
 * list held by the adapter and currentCount (the number of items shown) are shared across these
 * callbacks, and together they decide whether another page is requested.
 */
package com.sytatro.fengxin.ui.main.circle;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseFragment;
import com.sytatro.fengxin.util.utilcode.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class LotteryTicketFragment extends BaseFragment implements QuanQuanContract.View, OnRefreshListener, OnLoadmoreListener {

    private QuanQuanContract.Presenter presenter;
    @BindView(R.id.ticket_recycle)
    RecyclerView ticketRecycle;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    private LotteryAdapter ticketAdapter;
    /**
     * Backing list handed to the adapter; item clicks index into it by position, so it must stay
     * the list the adapter displays.
     */
    private List<LotteryBean> lotteryBeanList = new ArrayList<>();
    Unbinder unbinder;
    /**
     * Page last requested: 1 after a refresh, raised by load-more, and lowered again when that
     * request fails.
     */
    private int page;
    private int currentCount = 0;

    @Override
    public View getLayout(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_lottery_ticket, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void processLogic() {
        ticketRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        ticketAdapter = new LotteryAdapter(lotteryBeanList);
        ticketAdapter.bindToRecyclerView(ticketRecycle);
        ticketRecycle.setAdapter(ticketAdapter);
        presenter = new QuanQuanPresenter(getContext(), this);
        smartRefresh.setOnRefreshListener(this);
        smartRefresh.setOnLoadmoreListener(this);
        // Starts a refresh, which reaches onRefresh and loads page 1 when the screen opens.
        smartRefresh.autoRefresh();
        ticketAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // a missing link, or one no app opens, leaves the tap without effect
                try {
                    Uri uri =Uri.parse(lotteryBeanList.get(position).getUrl());
                    Intent it  = new Intent(Intent.ACTION_VIEW,uri);
                    startActivity(it);
                } catch (NullPointerException | ActivityNotFoundException e) {
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void operateSuccess() {
        ticketAdapter.notifyDataSetChanged();
    }

    @Override
    public void showClassicList(List<QuanClassBean> quanClassBeanList) {

    }

    @Override
    public void showClassInfoList(List<QuanInfoBean> quanInfoBeanList) {

    }

    @Override
    public void shwoTiketlist(List<LotteryBean> lotteryBeanList) {
        if (smartRefresh!=null){
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadmore();
        }
        // A first-page result replaces the list instead of appending to it; an empty or null first
        // page also installs the empty-state layout.
        if (page==1){
            this.lotteryBeanList.clear();
            if (lotteryBeanList == null || lotteryBeanList.size() == 0) {
                ticketAdapter.setNewData(lotteryBeanList);
                ticketAdapter.setEmptyView(R.layout.layout_empty);
            }
        }
        if (lotteryBeanList != null) {
            this.lotteryBeanList.addAll(lotteryBeanList);
        }
        ticketAdapter.setNewData(this.lotteryBeanList);
        // onLoadmore later uses this count to tell whether the last page came back full.
        currentCount = ticketAdapter.getData().size();
    }

    @Override
    public void onEmpty() {
        if (smartRefresh!=null){
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadmore();
        }
    }

    @Override
    public void onError() {
        if (smartRefresh!=null){
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadmore();
        }
        // Rolling back a failed load-more means the next load-more asks for the same page again;
        // page 1 is never lowered.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        presenter.getTiketList(page);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Pages are treated as ten items each. With page 2 and 15 items shown, 15 < 20, so the
        // list is reported complete; with 20 items shown, page 3 is requested.
        if (currentCount < page * 10) {
            smartRefresh.finishLoadmore();
            ToastUtils.showShort("已加载全部");
        } else {
            page++;
            presenter.getTiketList(page);
        }
    }
}
