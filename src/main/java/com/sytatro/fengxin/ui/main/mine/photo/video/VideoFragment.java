/*
 * Lists the user's album videos with pull-to-refresh and load-more paging. Refresh and load-more
 * set the page counter and ask the presenter for that page. The presenter answers through
 * showVideo or onError, which stop the indicators, then merge the data or step the page back, and
 * record how many items are held. Both listeners call the presenter created in processLogic, so it
 * must exist before any refresh fires. Tapping a thumbnail opens the detail screen for that entry.
 */
package com.sytatro.fengxin.ui.main.mine.photo.video;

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
import com.sytatro.fengxin.ui.main.mine.photo.circledetail.CircleDetailActivity;
import com.sytatro.fengxin.util.utilcode.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class VideoFragment extends BaseFragment implements VideoContract.View {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    Unbinder unbinder;

    /**
     * Current page, starting at 1. It is reset on refresh, advanced on load-more and stepped back
     * when that load fails.
     */
    int p = 1;
    /**
     * The adapter uses this list as its data and the click handler indexes it by position, so the
     * two must stay in the same order.
     */
    List<VideoBean> lists = new ArrayList<>();
    VideoAdapter adapter;
    VideoContract.Presenter presenter;

    @Override
    public View getLayout(LayoutInflater inflater) {
        View v = inflater.inflate(R.layout.fragment_video, null);
        unbinder = ButterKnife.bind(this, v);
        adapter = new VideoAdapter(lists);
        adapter.bindToRecyclerView(rv);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(context));
        return v;
    }

    @Override
    protected void processLogic() {
        presenter = new VideoPresenter(getActivity());
        presenter.attachView(VideoFragment.this);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                p = 1;
                presenter.photoAlbum(1, p);
            }
        });

        // With p = 2 and 17 items held, 17 < 20, so paging stops with a toast; with 20 items held,
        // p becomes 3 and page 3 is requested.
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // a page holds 10 items; fewer means everything is loaded
                if (mcurrentCount < p * 10) {
                    ToastUtils.showShort("已加载全部");
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishLoadmore();
                    }
                    return;
                }
                p++;
                presenter.photoAlbum(1, p);
            }
        });


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId()==R.id.iv_photo) {
                    Intent intent = new Intent(getActivity(), CircleDetailActivity.class);
                    intent.putExtra("community_id", lists.get(position).getCommunity_id());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 each time the fragment comes back to the foreground, because autoRefresh
        // fires the refresh listener.
        mRefreshLayout.autoRefresh();
    }

    /**
     * Holds the item count after the last successful response; load-more compares it to p * 10 to
     * decide whether another page can exist.
     */
    private int mcurrentCount = 0;

    @Override
    public void showVideo(List<VideoBean> list) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadmore();
        }
        // Page 1 replaces the held list and later pages append to it; an empty or null first page
        // shows the empty layout.
        if (p == 1) {
            lists.clear();
            if (list == null || list.size() == 0) {
                adapter.setEmptyView(R.layout.layout_empty);
            }
        }
        if (list != null) {
            lists.addAll(list);
        }
        adapter.setNewData(lists);
        // It is taken after appending, so the load-more check sees the total across all pages.
        mcurrentCount = adapter.getData().size();
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onError() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadmore();
        }
        // Undoes the increment made by load-more, so the next load-more asks for the same page
        // again; page 1 is left as it is.
        if (p > 1) {
            p--;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching clears the presenter's view, so responses that arrive after this point don't
        // touch the destroyed views.
        unbinder.unbind();
        presenter.detachView();
    }


}
