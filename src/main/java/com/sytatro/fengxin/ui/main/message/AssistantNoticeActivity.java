/*
 * Shows a paged list of notices with pull-to-refresh and load-more. onCreate sets the layout,
 * binds views, wires AssistantAdapter to assistantBeanList and asks the presenter for page 1, so
 * the empty loadViewLayout and processLogic do no work here. The presenter answers through
 * LiftData, onEmpty or onError. page and current are shared between these callbacks: onLoadmore
 * compares them to decide whether another page exists, and onError rolls page back after a failed
 * load-more.
 */
package com.sytatro.fengxin.ui.main.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.ui.main.message.bean.AssistantNoticeBean;
import com.sytatro.fengxin.ui.main.message.contract.AssistantNoticeContract;
import com.sytatro.fengxin.ui.main.message.presenter.AssistantNoticePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AssistantNoticeActivity extends BaseActivity implements AssistantNoticeContract.View,OnRefreshListener,OnLoadmoreListener{
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler)
    RecyclerView recycleView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshView;

    private AssistantAdapter adapter;
    /**
     * The adapter's backing list: LiftData clears it for page 1 and appends to it for later pages.
     */
    private List<AssistantNoticeBean> assistantBeanList = new ArrayList<>();
    AssistantNoticeContract.Presenter presenter;
    /**
     * One-based index of the page most recently requested; onLoadmore raises it before the request
     * so onError can undo it.
     */
    private int page = 1;
    /**
     * Rows held by the adapter after the last LiftData, compared by onLoadmore against page * 10.
     */
    private int current = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assistant_notice);
        ButterKnife.bind(this);
        tvTitle.setText("狂信小助手");
        presenter=new AssistantNoticePresenter(this,this);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AssistantAdapter(assistantBeanList);
        // setEmptyView(R.layout.layout_empty) in LiftData inflates its layout against the bound
        // RecyclerView, so this binding has to come first.
        adapter.bindToRecyclerView(recycleView);
        recycleView.setAdapter(adapter);
        smartRefreshView.setOnRefreshListener(this);
        smartRefreshView.setOnLoadmoreListener(this);
        presenter.getData(page);
    }

    @Override
    protected void loadViewLayout() {

    }

    @Override
    protected void processLogic() {

    }

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    public void LiftData(List<AssistantNoticeBean> data) {
        // Any page that arrives keeps the list shown: an empty first page shows the empty view and
        // can still be pulled to refresh.
        if (page > 1 || data!=null){
            smartRefreshView.setVisibility(View.VISIBLE);
        }else{
            smartRefreshView.setVisibility(View.GONE);
        }
        if(smartRefreshView!=null) {
            // Both indicators are stopped because this callback doesn't track whether a refresh or
            // a load-more started the request.
            smartRefreshView.finishRefresh();
            smartRefreshView.finishLoadmore();
        }
        // Page 1 comes from the first load or a refresh and replaces the list, while later pages
        // are appended.
        if (page == 1) {
            assistantBeanList.clear();
            if (data.size() == 0)
                adapter.setEmptyView(R.layout.layout_empty);
        }
        assistantBeanList.addAll(data);
        adapter.setNewData(assistantBeanList);
        // With two full pages loaded this is 20, which equals page * 10 for page 2, so onLoadmore
        // will ask for page 3.
        current=adapter.getData().size();
    }

    @Override
    public void onEmpty() {
        // Only the indicators stop here; the list, page and current keep their values.
        if(smartRefreshView!=null) {
            smartRefreshView.finishRefresh();
            smartRefreshView.finishLoadmore();
        }
    }

    @Override
    public void onError() {
        if(smartRefreshView!=null) {
            smartRefreshView.finishRefresh();
            smartRefreshView.finishLoadmore();
        }
        // Undoes onLoadmore's increment so the next load-more asks for the same page again, and
        // page 1 is never lowered.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // A short last page means no more data. For example, page 2 with current 15 is below 20,
        // so load-more ends without a request.
        if (current < page * 10) {
            smartRefreshView.finishLoadmore();
            return;
        }
        page++;
        presenter.getData(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting to 1 makes LiftData clear the list before adding the fresh rows.
        page = 1;
        presenter.getData(page);
    }

    /**
     * Fills each item_assistant row with a notice's title, content and create_time.
     */
    class AssistantAdapter extends BaseQuickAdapter<AssistantNoticeBean,BaseViewHolder>{

        public AssistantAdapter(@Nullable List<AssistantNoticeBean> data) {
            super(R.layout.item_assistant, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AssistantNoticeBean item) {
            TextView title_tv = helper.getView(R.id.title_tv);
            TextView content_tv = helper.getView(R.id.content_tv);
            TextView date_tv = helper.getView(R.id.date_tv);
            title_tv.setText(item.getTitle());
            content_tv.setText(item.getContent());
            date_tv.setText(item.getCreate_time());
        }
    }
}
