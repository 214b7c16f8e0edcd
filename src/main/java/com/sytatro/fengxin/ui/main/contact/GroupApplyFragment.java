/*
 * Lists pending requests to join groups and lets the user accept or delete them. processLogic sets
 * up the list and asks ContectPresenter for the requests; results come back through showApplyData,
 * including after a pull-to-refresh. Tapping an entry's button accepts it, and a confirmed long
 * press deletes it, both through AgreeOrCancel. aggreeSuccess then handles either result using
 * isagree and agreePersonPosition, which were recorded at click time, and reloads the list.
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
import com.sytatro.fengxin.ui.main.contact.adapter.GroupApply_Adapter;
import com.sytatro.fengxin.ui.main.contact.bean.ContactFriendBean;
import com.sytatro.fengxin.ui.main.contact.bean.GroupApplyInfoBean;
import com.sytatro.fengxin.ui.main.contact.bean.NewfriendBean;
import com.sytatro.fengxin.ui.main.message.UserInfoActivity;
import com.sytatro.fengxin.util.EventBusUtils;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.easeui.domain.EaseUser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class GroupApplyFragment extends BaseFragment implements OnRefreshListener, ContectContract.View {
    @BindView(R.id.new_group_recycle)
    RecyclerView newGroupRecycle;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    Unbinder unbinder;
    private GroupApply_Adapter apply_adapter;
    /**
     * Backing list shared with the adapter and read by position in every click listener;
     * showApplyData replaces its contents on each load.
     */
    private List<GroupApplyInfoBean> newApplyBeanList = new ArrayList<>();
    private ContectContract.Presenter presenter;
    /**
     * Set when accept is tapped and read in aggreeSuccess, which looks up the entry before the
     * list is reloaded. The list must keep the same order between the click and the callback for
     * this index to point at the same request.
     */
    private int agreePersonPosition;

    /**
     * Tells aggreeSuccess whether the finished request was an accept (true) or a delete (false);
     * each click path sets it right before calling AgreeOrCancel.
     */
    private boolean isagree = false;

    @Override
    public View getLayout(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_group_apply, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void processLogic() {
        presenter = new ContectPresenter(getContext(), this);
        newGroupRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        newGroupRecycle.setNestedScrollingEnabled(false);
        apply_adapter = new GroupApply_Adapter(newApplyBeanList);
        // bindToRecyclerView gives the adapter its RecyclerView, which showApplyData's
        // setEmptyView with a layout id needs in order to inflate the empty layout.
        apply_adapter.bindToRecyclerView(newGroupRecycle);
        newGroupRecycle.setAdapter(apply_adapter);
        smartRefresh.setOnRefreshListener(this);
        presenter.getIntoGroupApply();
        apply_adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                intent.putExtra("user_emchat_name", newApplyBeanList.get(position).getUser_emchat_name());
                startActivity(intent);
            }
        });
        apply_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_btn:
                        isagree = true;
                        agreePersonPosition = position;
                        // Action "1" accepts the request with this id; the long-press path sends
                        // "2" to delete it.
                        presenter.AgreeOrCancel("1", newApplyBeanList.get(position).getId());
                        break;
                }
            }
        });
        apply_adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                new AlertDialog.Builder(getContext())
                        .setTitle("提示")
                        .setMessage("确定删除申请吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                isagree = false;
                                // isagree is cleared so that aggreeSuccess does not save a contact
                                // for a deletion.
                                presenter.AgreeOrCancel("2", newApplyBeanList.get(position).getId());
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                return true;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.getIntoGroupApply();
    }

    @Override
    public void showFriendData(List<ContactFriendBean> friendBeans) {

    }

    @Override
    public void showNewfriendData(List<NewfriendBean> newfriendBeans) {
    }

    @Override
    public void showApplyData(List<GroupApplyInfoBean> groupApplyInfoBeans) {
        // smartRefresh is null once onDestroyView has unbound, so a reply that arrives later skips
        // finishing the refresh.
        if (smartRefresh != null)
            smartRefresh.finishRefresh();
        newApplyBeanList.clear();
        // Null or empty results leave the shared list empty and hand the adapter the argument
        // itself, together with the empty layout. A later non-empty load gives the adapter
        // newApplyBeanList again.
        if (groupApplyInfoBeans != null && groupApplyInfoBeans.size() > 0) {
            newApplyBeanList.addAll(groupApplyInfoBeans);
            apply_adapter.setNewData(newApplyBeanList);
        } else {
            apply_adapter.setNewData(groupApplyInfoBeans);
            apply_adapter.setEmptyView(R.layout.layout_empty);
        }

    }

    @Override
    public void operateSuccess() {

    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onError() {

    }

    /**
     * Example: accepting the entry at position 2 with isagree true saves that applicant's emchat
     * name, avatar thumb and nickname as a local contact and posts event 1; a deletion skips this.
     * In both cases the list is fetched again and event 1000006 is posted.
     */
    @Override
    public void aggreeSuccess() {
        if (isagree) {
            //添加好友
            EaseUser easeUser = new EaseUser(newApplyBeanList.get(agreePersonPosition).getUser_emchat_name());
            easeUser.setAvatar(newApplyBeanList.get(agreePersonPosition).getUser_logo_thumb());
            easeUser.setNickname(newApplyBeanList.get(agreePersonPosition).getNickname());
            DemoHelper.getInstance().saveContact(easeUser);
            EventBusUtils.post(new EventBusUtils.EventMessage<>(1));
        }
        presenter.getIntoGroupApply();
        EventBusUtils.post(new EventBusUtils.EventMessage<>(1000006));
    }
}
