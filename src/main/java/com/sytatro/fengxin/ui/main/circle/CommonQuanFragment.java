/*
 * Shows one category type as two panes: a class list on the left and a three-column item grid on
 * the right, paged by pull-to-refresh and load-more. processLogic asks QuanQuanPresenter for the
 * class list. showClassicList checks the first class and starts a refresh. onRefresh and
 * onLoadmore request items for classic_id and page, and the results arrive in showClassInfoList.
 * classic_id, page and currentCount are shared across these calls. Collect taps call
 * operateCollect, and operateSuccess reloads from page 1.
 */
package com.sytatro.fengxin.ui.main.circle;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.sytatro.fengxin.util.FastClickUtil;
import com.sytatro.fengxin.util.utilcode.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CommonQuanFragment extends BaseFragment implements QuanQuanContract.View, OnRefreshListener, OnLoadmoreListener {
    /**
     * Argument key that carries the type id from newInstance to onCreate.
     */
    private static final String TYPE_ID = "TYPE_ID";
    @BindView(R.id.left_menu_recycle)
    RecyclerView leftMenuRecycle;
    @BindView(R.id.right_info_recycle)
    RecyclerView rightInfoRecycle;
    Unbinder unbinder;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Type id from the arguments; stays 0 when the fragment has none.
     */
    private int id;
    private QuanClassicAdapter quanClassicAdapter;
    private List<QuanClassBean> quanClassBeanList = new ArrayList<>();
    private List<QuanInfoBean> quanInfoBeanList = new ArrayList<>();
    private CircleInfoAdapter circleInfoAdapter;
    private QuanQuanContract.Presenter presenter;
    private String classic_id;
    private int page;
    /**
     * Item count after the last load; onLoadmore compares it with page * 10.
     */
    private int currentCount = 0;

    /**
     * The id goes through arguments so it is restored when the system recreates the fragment.
     */
    public static CommonQuanFragment newInstance(int id) {
        CommonQuanFragment fragment = new CommonQuanFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_ID, id);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getInt(TYPE_ID);
        }
    }
    @Override
    public View getLayout(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_common_quan, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void processLogic() {
        leftMenuRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        quanClassicAdapter = new QuanClassicAdapter(quanClassBeanList);
        quanClassicAdapter.bindToRecyclerView(leftMenuRecycle);
        leftMenuRecycle.setAdapter(quanClassicAdapter);

        rightInfoRecycle.setLayoutManager(new GridLayoutManager(getContext(), 3));
        circleInfoAdapter = new CircleInfoAdapter(3, quanInfoBeanList);
        circleInfoAdapter.bindToRecyclerView(rightInfoRecycle);
        rightInfoRecycle.setAdapter(circleInfoAdapter);
        // Created after both adapters exist, since the presenter's callbacks write into them.
        presenter = new QuanQuanPresenter(getContext(), this);
        presenter.getClassicList(id);
        quanClassicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Class taps are ignored during a refresh, so classic_id does not change under a
                // request already in flight.
                if (smartRefreshLayout.isRefreshing()) {
                    return;
                }
                // Clears every flag first so only the tapped class shows as checked.
                for (int i = 0; i < quanClassBeanList.size(); i++) {
                    quanClassBeanList.get(i).setIs_checked(false);
                }
                quanClassBeanList.get(position).setIs_checked(true);
                quanClassicAdapter.notifyDataSetChanged();
                classic_id = quanClassBeanList.get(position).getId();
                // autoRefresh leads to onRefresh, which resets page to 1 and loads the new class.
                smartRefreshLayout.autoRefresh();
            }
        });
        circleInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //快速点击
                if (!FastClickUtil.isFastDoubleClick()) {
                    // Toggles collect by the item's id; on success operateSuccess reloads the
                    // list.
                    presenter.operateCollect(quanInfoBeanList.get(position).getId());
                }

            }
        });
        circleInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item's URL is opened with ACTION_VIEW. A missing URL, or one that no app
                // handles, leaves the tap without effect.
                try {
                    // Uri.parse throws NullPointerException on a null URL, which the catch below
                    // absorbs.
                    Uri uri = Uri.parse(quanInfoBeanList.get(position).getUrl());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (NullPointerException | ActivityNotFoundException e) {
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showClassicList(List<QuanClassBean> data) {
        quanClassBeanList.clear();
        // A null response is treated as an empty list.
        quanClassBeanList.addAll(data == null ? new ArrayList<>() : data);
        // With no classes, classic_id keeps its old value and no item load starts.
        if (quanClassBeanList.isEmpty()) {
            quanClassicAdapter.setNewData(quanClassBeanList);
            return;
        }
        quanClassBeanList.get(0).setIs_checked(true);
        quanClassicAdapter.setNewData(quanClassBeanList);
        classic_id = quanClassBeanList.get(0).getId();
        // The null check covers responses that arrive after unbind has cleared the view fields.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void showClassInfoList(List<QuanInfoBean> data) {
        if (smartRefreshLayout != null) {
            // Both indicators are stopped, whichever of refresh or load-more started the request.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadmore();
        }
        // Page 1 replaces the list; an empty first page also shows the empty layout.
        if (page == 1) {
            quanInfoBeanList.clear();
            if (data == null || data.size() == 0) {
                circleInfoAdapter.setNewData(data);
                circleInfoAdapter.setEmptyView(R.layout.layout_empty);
            }
        }

        if (data != null) {
            quanInfoBeanList.addAll(data);
        }
        // The adapter always ends up showing the accumulated list, so later pages append to
        // earlier ones.
        circleInfoAdapter.setNewData(quanInfoBeanList);
        // Example: page 2 ending with 17 items sets 17, which onLoadmore reads as the last page.
        currentCount = circleInfoAdapter.getData().size();
    }

    @Override
    public void operateSuccess() {
        if (smartRefreshLayout != null) {
            // A fresh page-1 load shows the changed collect icon.
            smartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onEmpty() {
        if (smartRefreshLayout != null) {
            // Only the indicators are stopped; the list and page stay as they were.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onError() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Assumes 10 items per page: with page 2 and 17 items, 17 < 20 stops here; with 20 items,
        // page 3 is requested.
        if (currentCount < page * 10) {
            smartRefreshLayout.finishLoadmore();
            ToastUtils.showShort("已加载全部");
            return;
        }
        page += 1;
        presenter.getClassInfoList(classic_id, page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts from page 1, and showClassInfoList then clears the old items.
        page = 1;
        presenter.getClassInfoList(classic_id, page);
    }

    @Override
    public void shwoTiketlist(List<LotteryBean> beans) {
        //no need
    }
}
