/*
 * Shows each RedPackPriceBean as a row with its name and money value.
 */
package com.sytatro.fengxin.ui.main.redpacket.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.ui.main.redpacket.bean.RedPackPriceBean;

import java.util.List;

public class RedPackPriceAdapter extends BaseQuickAdapter<RedPackPriceBean, BaseViewHolder> {

    public RedPackPriceAdapter(@Nullable List<RedPackPriceBean> data) {
        super(R.layout.item_red_price_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPackPriceBean item) {
        // Both values are set as the bean returns them, with no currency text added.
        helper.setText(R.id.tv_title, item.getGift_name())
                .setText(R.id.tv_price, item.getGift_money());
    }
}
