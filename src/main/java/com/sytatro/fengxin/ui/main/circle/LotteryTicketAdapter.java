/*
 * Binds one lottery result row per LotteryTiketBean. It splits the bean's opening number into a
 * horizontal strip of number cells, shows the issue and time, expands or collapses a detail panel
 * from the bean's open flag, and loads the header image. The collapse handle, the statistics
 * button and the add button are registered as child clicks, so whoever owns the adapter decides
 * what each tap does.
 */
package com.sytatro.fengxin.ui.main.circle;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.util.XImage;

import java.util.Arrays;
import java.util.List;

public class LotteryTicketAdapter extends BaseQuickAdapter<LotteryTiketBean,BaseViewHolder>{

    public LotteryTicketAdapter( @Nullable List<LotteryTiketBean> data) {
        super(R.layout.item_lottery_tiket_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LotteryTiketBean item) {
        LinearLayout ll_show_info = helper.getView(R.id.ll_show_info);
        ImageView iv_handle_img = helper.getView(R.id.iv_handle_img);
        ImageView iv_lottery_ticket = helper.getView(R.id.iv_lottery_ticket);
        // The opening number is a comma-separated string; for example "3,12,25" yields three
        // cells, one per drawn number.
        List<String> numList = Arrays.asList(item.getOpening_number().split(","));

        RecyclerView recyclerView = helper.getView(R.id.ticket_num_recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // A fresh number adapter is made on every bind, so a recycled row never shows the previous
        // item's numbers.
        TicketnumAdapter numAdapter = new TicketnumAdapter(numList);
        numAdapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(numAdapter);

        TextView btn_add_to = helper.getView(R.id.btn_add_to);
        // Interest "0" shows the add button and "1" hides it; any other value leaves the
        // visibility the recycled view last had.
        switch (item.getInterest()){
            case "0":
                btn_add_to.setVisibility(View.VISIBLE);
                break;
            case "1":
                btn_add_to.setVisibility(View.GONE);
                break;
        }
        helper.setText(R.id.tv_number_periods,item.getIssue()+"期")
                .setText(R.id.tv_time,item.getAdd_time());

        if (item.isOpen()){
            iv_handle_img.setImageResource(R.mipmap.icon_down);
            ll_show_info.setVisibility(View.VISIBLE);
        }else {
            iv_handle_img.setImageResource(R.mipmap.icon_up);
            ll_show_info.setVisibility(View.GONE);
        }

        XImage.loadImage(iv_lottery_ticket,item.getImg_file());//加载彩票头图

        helper.addOnClickListener(R.id.ll_handle_show)//展开收起
                .addOnClickListener(R.id.btn_see_statistics)//查看统计
                .addOnClickListener(R.id.btn_add_to);

    }
}
