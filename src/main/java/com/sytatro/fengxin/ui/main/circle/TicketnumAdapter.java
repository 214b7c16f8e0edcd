/*
 * Shows each string of its list in one text cell; LotteryTicketAdapter feeds it the split opening
 * number, so every drawn number gets its own cell.
 */
package com.sytatro.fengxin.ui.main.circle;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytatro.fengxin.R;

import java.util.List;

public class TicketnumAdapter extends BaseQuickAdapter<String,BaseViewHolder>{
    public TicketnumAdapter( @Nullable List<String> data) {
        super(R.layout.item_ticket_number_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_ticket_num,item);
    }
}
