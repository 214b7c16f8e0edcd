/*
 * Shows incoming friend applications in a pull-to-refresh list and lets the user accept, open or
 * delete them. processLogic wires the RecyclerView, adapter and click listeners, creates a
 * ContectPresenter with this fragment as its view, and asks for the first load. Accepting or
 * deleting goes through operateApply; its success callback posts an EventBus message and reloads,
 * and every load lands in showNewfriendData, which refills the list the adapter was built on. The
 * spinner that onRefresh starts is stopped when that data arrives.
 */
package com.sytatro.fengxin.ui.main.contact;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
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
import com.sytatro.fengxin.ui.main.contact.adapter.NewfriendAdapter;
import com.sytatro.fengxin.ui.main.contact.bean.ContactFriendBean;
import com.sytatro.fengxin.ui.main.contact.bean.GroupApplyInfoBean;
import com.sytatro.fengxin.ui.main.contact.bean.NewfriendBean;
import com.sytatro.fengxin.ui.main.message.UserInfoActivity;
import com.sytatro.fengxin.util.EventBusUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FriendApplayFragment extends BaseFragment implements ContectContract.View, OnRefreshListener {
    @BindView(R.id.newfriend_recycle)
    RecyclerView newfriendRecycle;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    Unbinder unbinder;
    /**
     * Backing list shared with newfriendAdapter; the click handlers index into it by adapter
     * position, so it must stay in step with the adapter's data.
     */
    private List<NewfriendBean> newfriendBeanList = new ArrayList<>();
    private NewfriendAdapter newfriendAdapter;
    private ContectContract.Presenter presenter;
    private boolean isagree = false;

    @Override
    public View getLayout(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_friend_applay, null);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void processLogic() {
        newfriendRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        newfriendRecycle.setNestedScrollingEnabled(false);
        newfriendAdapter = new NewfriendAdapter(newfriendBeanList);
        newfriendAdapter.bindToRecyclerView(newfriendRecycle);
        newfriendRecycle.setAdapter(newfriendAdapter);
        smartRefresh.setOnRefreshListener(this);
        presenter = new ContectPresenter(getContext(), this);
        presenter.getNewfriendList();
        newfriendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_agree_add:
                        // Only the agree button is handled; it sends state 1 with the row's
                        // application id, user id and chat name.
                        presenter.operateApply(1, newfriendBeanList.get(position).getId(),
                                newfriendBeanList.get(position).getUser_id(),
                                newfriendBeanList.get(position).getUser_emchat_name());
                        break;
                }
            }
        });
        newfriendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                intent.putExtra("user_emchat_name", newfriendBeanList.get(position).getUser_emchat_name());
                startActivity(intent);
            }
        });
        newfriendAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                // Deleting asks for confirmation first; only the positive button sends
                // operateApply with state 2, and position is final so the dialog listener can
                // still read it when tapped.
                new AlertDialog.Builder(getContext()).setTitle("提示").setMessage("确定删除好友申请吗？").
                        setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                presenter.operateApply(2, newfriendBeanList.get(position).getId(),
                                        newfriendBeanList.get(position).getUser_id(),
                                        newfriendBeanList.get(position).getUser_emchat_name());

                            }
                        }).setNegativeButton("取消", null).show();
                return true;
            }
        });
    }

    /**
     * This fragment requests only new friend applications, so the friend-list and group-apply
     * callbacks, like aggreeSuccess, onEmpty and onError, are left empty.
     */
    @Override
    public void showFriendData(List<ContactFriendBean> data) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are null, which is why showNewfriendData checks
        // smartRefresh before using it.
        unbinder.unbind();
    }

    @Override
    public void showApplyData(List<GroupApplyInfoBean> data) {

    }

    @Override
    public void showNewfriendData(List<NewfriendBean> data) {
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
        }
        // The shared list is cleared first so a reload replaces rows instead of appending. With
        // data, the list is refilled and handed back to the adapter; with null or empty data, the
        // adapter is given data itself plus an empty-state layout, so the next non-empty load
        // re-links it to newfriendBeanList through setNewData.
        newfriendBeanList.clear();
        if (data != null && data.size() > 0) {
            newfriendBeanList.addAll(data);
            newfriendAdapter.setNewData(newfriendBeanList);
        } else {
            newfriendAdapter.setNewData(data);
            newfriendAdapter.setEmptyView(R.layout.layout_empty);
        }
    }

    @Override
    public void operateSuccess() {
        // After an accept or delete the event goes out to other subscribers, then the list is
        // fetched again to show the server's current state.
        EventBusUtils.post(new EventBusUtils.EventMessage<>(1000008));
        presenter.getNewfriendList();
    }

    @Override
    public void aggreeSuccess() {

    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.getNewfriendList();
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onError() {

    }

}
