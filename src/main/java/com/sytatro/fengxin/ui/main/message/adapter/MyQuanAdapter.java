/*
 * Binds each circle section to a row: the title text, a see-more child click, and a four-column
 * grid backed by its own QuanInfoAdapter. An un-collect tap inside the grid calls the presenter
 * directly with that circle's collect_id.
 */
package com.sytatro.fengxin.ui.main.message.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.ui.main.message.bean.MyQuanInfoBean;
import com.sytatro.fengxin.ui.main.message.contract.MyQuanContract;

import java.util.List;

/**
 * One section of "my circles": its title, the "see more" button (a child click) and a grid of its
 * circles, whose un-collect button goes to the presenter.
 */
public class MyQuanAdapter extends BaseQuickAdapter<MyQuanInfoBean, BaseViewHolder> {
    private final MyQuanContract.Presenter presenter;

    public MyQuanAdapter(MyQuanContract.Presenter presenter, List<MyQuanInfoBean> data) {
        super(R.layout.item_my_quan, data);
        this.presenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyQuanInfoBean item) {
        helper.setText(R.id.tv_quan_title, item.getInfo());
        // The see-more tap is delivered to whatever item child listener the host sets on this
        // adapter, not handled here.
        helper.addOnClickListener(R.id.btn_see_more);
        RecyclerView grid = helper.getView(R.id.quan_grid);
        // A new layout manager and a new inner adapter are built on every bind, so a recycled row
        // always shows only the current section's circles.
        grid.setLayoutManager(new GridLayoutManager(mContext, 4));
        final QuanInfoAdapter adapter = new QuanInfoAdapter(item.getData());
        adapter.bindToRecyclerView(grid);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                // The index comes from the inner grid, so it picks the circle within this section.
                // The only child click the inner adapter registers is btn_collect.
                presenter.operateCollect(adapter.getData().get(position).getCollect_id());
            }
        });
    }
}
