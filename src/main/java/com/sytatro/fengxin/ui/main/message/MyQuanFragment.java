/*
 * Loads the user's circle categories into a pull-to-refresh list. processLogic builds
 * MyQuanPresenter and the adapter, then autoRefresh fires onRefresh, which asks the presenter for
 * data. The answer arrives in showQuanInfos, onEmpty or onError, and each of these ends the
 * refresh animation. A row's "see more" button opens MyQuanMoreActivity with that row's type and
 * info. After the presenter reports operateSuccess, the list is loaded again.
 */
package com.sytatro.fengxin.ui.main.message;

import android.content.Intent;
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
import com.sytatro.fengxin.ui.main.message.adapter.MyQuanAdapter;
import com.sytatro.fengxin.ui.main.message.bean.MyQuanInfoBean;
import com.sytatro.fengxin.ui.main.message.contract.MyQuanContract;
import com.sytatro.fengxin.ui.main.message.presenter.MyQuanPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子模块
 */

public class MyQuanFragment extends BaseFragment implements MyQuanContract.View, OnRefreshListener {
    private MyQuanContract.Presenter presenter;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.quan_recycle)
    RecyclerView quanRecycle;
    private MyQuanAdapter myQuanAdapter;
    /**
     * Kept from getLayout so onDestroyView can unbind.
     */
    Unbinder unbinder;
    /**
     * Replaced wholesale by showQuanInfos. The click handler reads this field, so it always
     * indexes the latest list.
     */
    private List<MyQuanInfoBean> quanInfoBeanList = new ArrayList<>();

    @Override
    public View getLayout(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_my_quan, null);
        // Binding here fills smartRefresh and quanRecycle before processLogic uses them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    protected void processLogic() {
        presenter = new MyQuanPresenter(getContext(), this);
        quanRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives the presenter, so row actions can call it directly.
        myQuanAdapter = new MyQuanAdapter(presenter, quanInfoBeanList);
        myQuanAdapter.bindToRecyclerView(quanRecycle);
        quanRecycle.setAdapter(myQuanAdapter);
        smartRefresh.setOnRefreshListener(this);
        // Starts the first load through onRefresh rather than calling the presenter here.
        smartRefresh.autoRefresh();
        myQuanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_see_more://查看更多
                        Intent intent = new Intent(getContext(), MyQuanMoreActivity.class);
                        // The "type" and "title" extras are the ones MyQuanMoreActivity reads in
                        // its processLogic.
                        intent.putExtra("type", quanInfoBeanList.get(position).getType());
                        intent.putExtra("title", quanInfoBeanList.get(position).getInfo());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    public void showQuanInfos(List<MyQuanInfoBean> myQuanInfoBeans) {
        // The null checks guard against answers that arrive after onDestroyView, once ButterKnife
        // has cleared the bound views.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
        }
        this.quanInfoBeanList = myQuanInfoBeans;
        myQuanAdapter.setNewData(quanInfoBeanList);
        // A null or empty answer shows the layout_empty placeholder.
        if (quanInfoBeanList == null || quanInfoBeanList.size() == 0) {
            myQuanAdapter.setEmptyView(R.layout.layout_empty);
        }
    }

    @Override
    public void showMoreInfos(List<MyQuanInfoBean.DataBean> dataList) {

    }

    /**
     * Public entry point for other classes to trigger a reload with the refresh animation.
     */
    public void torefresh() {
        smartRefresh.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        presenter.getMyQuanInfos();
    }

    @Override
    public void operateSuccess() {
        // After a successful operation the whole list is fetched again, if the view is still there.
        if (smartRefresh != null) {
            smartRefresh.autoRefresh();
        }
    }

    @Override
    public void onEmpty() {
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
        }
    }

    @Override
    public void onError() {
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; any callback after this sees null fields.
        unbinder.unbind();
    }
}
