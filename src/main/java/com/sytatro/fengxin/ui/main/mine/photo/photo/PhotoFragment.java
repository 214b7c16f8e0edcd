/*
 * Shows the user's photo wall as a paged list with pull-to-refresh and load-more, using
 * PhotoPresenter to fetch pages of type 0. Field p holds the current page and mcurrentCount the
 * number of entries shown. Refresh resets p to 1, load-more increments it, and onError steps it
 * back. showPhoto merges each page into lists, the adapter's backing list, clearing it first when
 * p is 1.
 */
package com.sytatro.fengxin.ui.main.mine.photo.photo;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseFragment;
import com.sytatro.fengxin.util.utilcode.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 照片墙
 */

public class PhotoFragment extends BaseFragment implements PhotoContract.View {
    PhotoAdapter adapter;
    Unbinder unbinder;
    PhotoContract.Presenter presenter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Shared with the adapter as its data; showPhoto clears and extends it in place.
     */
    List<PhotoBean> lists = new ArrayList<>();
    /**
     * Page number, starting at 1. It changes only in the refresh and load-more listeners and is
     * rolled back by onError.
     */
    int p = 1;
    /**
     * Entry count after the last showPhoto. With p = 2, a count of 17 stops load-more, while 20
     * requests page 3.
     */
    private int mcurrentCount = 0;

    @Override
    public View getLayout(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fargment_photo, null);
        unbinder = ButterKnife.bind(this, view);
        adapter = new PhotoAdapter(lists);
        adapter.bindToRecyclerView(rv);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(context));
        return view;
    }



    @Override
    protected void processLogic() {
        presenter = new PhotoPresenter(getActivity());
        presenter.attachView(this);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before the request so that showPhoto treats the reply as a first page and
                // replaces the list.
                p = 1;
                presenter.photoAlbum(0,p);
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // fewer items than full pages of 10 means nothing more to load
                if (mcurrentCount < p*10) {
                    ToastUtils.showShort("已加载全部");
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishLoadmore();
                    }
                    return;
                }
                p++;
                presenter.photoAlbum(0,p);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes every time the fragment resumes, so the wall reloads from page 1 after
        // returning from another screen.
        mRefreshLayout.autoRefresh();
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
        // Undoes the load-more increment so the next load-more retries the same page; page 1 is
        // never lowered.
        if (p > 1) {
            p--;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Detaching makes late replies stop at the presenter's null check instead of reaching
        // views unbound here.
        presenter.detachView();
    }


    @Override
    public void showPhoto(List<PhotoBean> list) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadmore();
        }
        if (p == 1) {
            lists.clear();
            // An empty first page shows the empty layout; an empty later page just adds nothing.
            if (list == null || list.size() == 0) {
                adapter.setEmptyView(R.layout.layout_empty);
            }
        }
        if (list != null) {
            lists.addAll(list);
        }
        adapter.setNewData(lists);
        // Read from the adapter after setNewData, so it counts the whole list rather than just
        // this page.
        mcurrentCount = adapter.getData().size();
    }


}
