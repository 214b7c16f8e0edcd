/*
 * Shows each string in the list as the text of one row, exactly as given, with no formatting
 * added.
 */
package com.sytatro.fengxin.ui.main.redpacket.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytatro.fengxin.R;

import java.util.List;

public class PackMoneyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PackMoneyAdapter(@Nullable List<String> data) {
        super(R.layout.item_red_pack_moeny_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_red_money, item);
    }
}
