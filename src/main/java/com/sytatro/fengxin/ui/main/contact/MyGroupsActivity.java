/*
 * Shows the user's groups in a paged pull-to-refresh list and opens a group chat when a row is
 * tapped. processLogic sets the title from the GroupPick extra, wires the adapter and refresh
 * listeners, and creates the presenter. onResume starts a refresh, so the list reloads each time
 * the screen comes back. onRefresh and onLoadmore ask the presenter for a page number. The
 * GroupContract.View callbacks showGroupData, onEmpty and onError each end both indicators, and
 * page and mcrrentCount carry the paging state between these calls.
 */
package com.sytatro.fengxin.ui.main.contact;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.ui.main.contact.adapter.GroupsAdapter;
import com.sytatro.fengxin.ui.main.contact.bean.MyGroupBean;
import com.sytatro.fengxin.ui.main.contact.contract.GroupContract;
import com.sytatro.fengxin.ui.main.contact.presenter.GroupPresenter;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人-群组列表 界面
 */
public class MyGroupsActivity extends BaseActivity implements GroupContract.View, OnRefreshListener, OnLoadmoreListener {

    @BindView(R.id.group_recycle)
    RecyclerView groupRecycle;
    @BindView(R.id.refreshView)
    SmartRefreshLayout refreshView;
    @BindView(R.id.ll_search_group)
    LinearLayout llSearchGroup;

    private GroupContract.Presenter presenter;
    /**
     * 1-based number of the last page requested. It is reset to 1 on refresh and advanced only
     * when the loaded row count fills every page so far.
     */
    private int page = 1;
    private GroupsAdapter groupsAdapter;
    private List<MyGroupBean> groupBeanList = new ArrayList<>();
    private String type;//进来类型
    /**
     * Rows currently held by the adapter. It is updated at the end of showGroupData and compared
     * with page * 10 in onLoadmore.
     */
    private int mcrrentCount = 0;//当前总共加载数量

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_my_groups);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic() {
        type = getIntent().getStringExtra("GroupPick");
        // Any non-empty GroupPick value switches the title to the picking variant; type is not
        // read anywhere else in this class.
        if (TextUtils.isEmpty(type)){
            setActivityTitle("群聊");
        }else{
            setActivityTitle("选择群聊");
        }

        groupRecycle.setLayoutManager(new LinearLayoutManager(this));
        groupsAdapter = new GroupsAdapter(groupBeanList);
        groupsAdapter.bindToRecyclerView(groupRecycle);
        groupRecycle.setAdapter(groupsAdapter);

        refreshView.setOnRefreshListener(this);
        refreshView.setOnLoadmoreListener(this);

        presenter = new GroupPresenter(this,this);

        groupsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MyGroupsActivity.this, ChatActivity.class);
                intent.putExtra("chatType", 2);
                // The tapped row's group_emchat_id is passed as the chat's userId with chatType 2.
                // groupBeanList must match the adapter's rows for position to pick the right
                // group.
                intent.putExtra("userId", groupBeanList.get(position).getGroup_emchat_id());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshView.autoRefresh();
    }

    @OnClick(R.id.ll_search_group)
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void showGroupData(List<MyGroupBean> data) {
        if (refreshView != null) {
            refreshView.finishRefresh();
            refreshView.finishLoadmore();
        }
        // On the first page the old rows are dropped before appending, so a refresh replaces the
        // list while later pages extend it. An empty first page also shows the empty layout.
        if (page == 1) {
            groupBeanList.clear();
            if (data.size() == 0) {
                groupsAdapter.setEmptyView(R.layout.layout_empty);
            }
        }
        groupBeanList.addAll(data);
        groupsAdapter.setNewData(groupBeanList);
        mcrrentCount = groupsAdapter.getData().size();

        // Every group in the list is saved again through DemoHelper on each call, not only the
        // rows this page added.
        for (MyGroupBean bean : groupBeanList){
            DemoHelper.saveGroupSingleInfo(bean.getGroup_emchat_id(),bean.getGroup_name(),bean.getGroup_logo());
        }
    }

    @Override
    public void onEmpty() {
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
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {

        // For example, if page 1 returns 10 rows, 10 < 10 is false, so page becomes 2. If page 2
        // then adds 4 rows, 14 < 20 ends loading. This assumes pages of 10 rows.
        if (mcrrentCount < page * 10){//已加载数量不足整页，说明没有更多数据
            refreshView.finishLoadmore();
            return;
        }
        page += 1;
        presenter.getGroupList(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Restarting at page 1 is what makes showGroupData clear the old rows when the result
        // arrives.
        page = 1;
        presenter.getGroupList(page);
    }
}
