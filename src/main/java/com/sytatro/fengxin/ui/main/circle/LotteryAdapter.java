/*
 * Fills each item_lottery_layout row from a LotteryBean: the name goes into the text view and the
 * image is loaded with XImage. The list itself is held and replaced through BaseQuickAdapter.
 */
package com.sytatro.fengxin.ui.main.circle;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.util.XImage;

import java.util.List;

public class LotteryAdapter extends BaseQuickAdapter<LotteryBean, BaseViewHolder> {

    public LotteryAdapter(@Nullable List<LotteryBean> data) {
        super(R.layout.item_lottery_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LotteryBean item) {
        // Both views are looked up again on each bind, and no click target is registered for them
        // here.
        ImageView avatar = helper.getView(R.id.iv_avatar);
        TextView name = helper.getView(R.id.tv_name);
        name.setText(item.getName());
        XImage.loadImage(avatar,item.getImg_file());
    }
}
