/*
 * Lists one kind of red packet record, received or sent, filtered by an optional month, with a
 * summary header and paged loading inside a pull-to-refresh layout. newInstance stores the type
 * and month as arguments, and onCreate reads them back. processLogic wires the adapter, the
 * WalletPresenter and the refresh and load-more listeners, then starts an automatic refresh. Both
 * refresh and load-more call presenter.getRedRecordList with the current page. Results return
 * through showRedInfo, which replaces the list on page 1 and appends on later pages.
 */
package com.sytatro.fengxin.ui.main.mine.pay;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseFragment;
import com.sytatro.fengxin.ui.main.mine.pay.adapter.RedRecordAdapter;
import com.sytatro.fengxin.ui.main.mine.pay.bean.BalanceBean;
import com.sytatro.fengxin.ui.main.mine.pay.bean.RedBean;
import com.sytatro.fengxin.ui.main.mine.pay.bean.RedRecordBean;
import com.sytatro.fengxin.ui.main.mine.pay.bean.WalletInfoBean;
import com.sytatro.fengxin.ui.main.mine.pay.contract.WalletContract;
import com.sytatro.fengxin.ui.main.mine.pay.presenter.WalletPresenter;
import com.sytatro.fengxin.util.ToastUtil;
import com.sytatro.fengxin.util.XImage;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class RedRecordFragment extends BaseFragment implements WalletContract.View, OnRefreshListener, OnLoadmoreListener {

    /**
     * Argument keys. MONTH has to match the literal "month" key the activity puts in the bundle it
     * sends after a month is picked.
     */
    private static final String TYPE = "red_type";
    private static final String MONTH = "month";
    Unbinder unbinder;
    @BindView(R.id.ivHeader)
    RoundedImageView ivHeader;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_sum_money)
    TextView tvSumMoney;
    @BindView(R.id.tv_red_count)
    TextView tvRedCount;
    @BindView(R.id.red_record_recycle)
    RecyclerView redRecordRecycle;
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smartRefreshView;

    private String redType;
    private String month;
    private RedRecordAdapter redRecordAdapter;
    /**
     * The adapter is built on this same list instance, and showRedInfo refills it in place.
     */
    private List<RedRecordBean> redRecordBeanList = new ArrayList<>();
    private WalletContract.Presenter presenter;
    private RedBean redBean;
    /**
     * Last requested page. onRefresh resets it to 1, and showRedInfo uses that value to tell a
     * refresh from a load-more.
     */
    private int page = 1;
    /**
     * Number of records the adapter holds after the last response. onLoadmore compares it with
     * page times ten.
     */
    private int currentCount = 0;

    public RedRecordFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param redType "1" for received, "2" for sent red packets.
     * @param month   month filter, may be null.
     * @return A new instance of fragment RedRecordFragment.
     */
    public static RedRecordFragment newInstance(String redType, String month) {
        RedRecordFragment fragment = new RedRecordFragment();
        Bundle args = new Bundle();
        args.putString(TYPE, redType);
        args.putString(MONTH, month);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are missing only for a fragment made without newInstance. In that case redType
        // and month stay null.
        if (getArguments() != null) {
            redType = getArguments().getString(TYPE);
            month = getArguments().getString(MONTH);
        }
    }

    @Override
    public View getLayout(LayoutInflater inflater) {
        View mView = inflater.inflate(R.layout.fragment_red_record, null);
        // The Unbinder is kept so that onDestroy can clear the bound view fields.
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    /**
     * Needs the view already bound and the arguments set. It rereads the month because the
     * activity replaces the arguments. autoRefresh then triggers onRefresh, which restarts at page
     * 1.
     */
    public void toRefresh() {
        month = getArguments().getString(MONTH);
        smartRefreshView.autoRefresh();
    }

    @Override
    protected void processLogic() {
        // autoRefresh at the end fires onRefresh for the first load, so the adapter and the
        // presenter must exist before that call.
        redRecordRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        redRecordAdapter = new RedRecordAdapter(redType, redRecordBeanList);
        redRecordAdapter.bindToRecyclerView(redRecordRecycle);
        redRecordRecycle.setAdapter(redRecordAdapter);
        presenter = new WalletPresenter(getContext(), this);
        smartRefreshView.setOnRefreshListener(this);
        smartRefreshView.setOnLoadmoreListener(this);
        smartRefreshView.autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }


    @Override
    public void onEmpty() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void showRedInfo(RedBean redBean) {
        this.redBean = redBean;
        // page is 1 after every refresh, so this branch handles the first page: it fills the
        // header and replaces the list.
        if (page == 1) {
            // The null checks cover a call that arrives after unbind has set the view fields to
            // null.
            if (smartRefreshView != null) {
                smartRefreshView.finishRefresh();
            }
            XImage.headImage(ivHeader, this.redBean.getUser_logo_thumb());

            // redType must be non-null here, because a switch on a null String throws. Any value
            // other than "1" or "2" leaves the name and count text unchanged.
            switch (redType) {
                case "1"://收到
                    tvUserName.setText(this.redBean.getNickname() + " 共收到");
                    tvRedCount.setText("收到红包" + this.redBean.getCount() + "个");
                    break;
                case "2"://发出
                    tvUserName.setText(this.redBean.getNickname() + " 共发出");
                    tvRedCount.setText("发出红包" + this.redBean.getCount() + "个");
                    break;
            }

            tvSumMoney.setText(this.redBean.getGift_count());
            redRecordBeanList.clear();
            redRecordBeanList.addAll(this.redBean.getGift_list());
            // The empty layout is attached only when the first page is empty. Later pages only
            // append.
            if (redRecordBeanList.size() == 0) {
                redRecordAdapter.setEmptyView(R.layout.layout_empty);
            }
        } else {
            if (smartRefreshView != null) {
                smartRefreshView.finishLoadmore();
            }
            redRecordBeanList.addAll(this.redBean.getGift_list());
        }
        redRecordAdapter.setNewData(redRecordBeanList);
        // currentCount is read back from the adapter, so it counts the whole accumulated list and
        // not just the last page.
        currentCount = redRecordAdapter.getData().size();
    }

    @Override
    public void showBalanceList(List<BalanceBean> mBalanceList) {

    }

    @Override
    public void showWalletInfo(WalletInfoBean mWalletInfoBean) {

    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {

        // pages hold 10 items; fewer loaded than that means everything is loaded
        if (currentCount < page * 10) {
            ToastUtil.showToast("已加载全部");
            smartRefreshView.finishLoadmore();
            return;
        }
        // page is raised before the request, so showRedInfo sees a value above 1 and appends.
        page++;
        presenter.getRedRecordList(redType, month, page);

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Refresh always restarts at page 1 so that showRedInfo replaces the list.
        page = 1;
        presenter.getRedRecordList(redType, month, page);

    }
}
