/*
 * Lists category names, painting the checked category's row white and the others in the line
 * colour, so the current choice stands out.
 */
package com.sytatro.fengxin.ui.main.circle;

import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytatro.fengxin.R;

import java.util.List;

public class QuanClassicAdapter extends BaseQuickAdapter<QuanClassBean, BaseViewHolder> {
    public QuanClassicAdapter(@Nullable List<QuanClassBean> data) {
        super(R.layout.item_quan_class_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuanClassBean item) {
        LinearLayout ll_container = helper.getView(R.id.ll_container);
        helper.setText(R.id.tv_classic_name, item.getName());
        // Both branches set a colour because recycled rows would otherwise keep the previous
        // item's background.
        if (item.isIs_checked()){
            ll_container.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }else {
            ll_container.setBackgroundColor(mContext.getResources().getColor(R.color.line_color));
        }

    }
}
