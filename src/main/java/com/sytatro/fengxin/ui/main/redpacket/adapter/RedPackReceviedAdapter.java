/*
 * Lists the entries received from a red packet: avatar, nickname, time and amount with a 元 suffix.
 * A best-luck label is shown only when setShowBest has turned it on and the item's best_luck
 * equals 1.
 */
package com.sytatro.fengxin.ui.main.redpacket.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.ui.main.redpacket.bean.RedReceivedDetailBean;
import com.sytatro.fengxin.util.XImage;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class RedPackReceviedAdapter extends BaseQuickAdapter<RedReceivedDetailBean.ChildBean, BaseViewHolder> {
    /**
     * False by default, so no label shows until setShowBest(true) is called. Changing it does not
     * redraw rows already bound; the caller must notify the adapter.
     */
    private boolean isShowBest = false;

    public RedPackReceviedAdapter(@Nullable List<RedReceivedDetailBean.ChildBean> data) {
        super(R.layout.list_item_red_record, data);
    }

    public void setShowBest(boolean isShowBest) {
        this.isShowBest = isShowBest;
    }

    @Override
    protected void convert(BaseViewHolder helper, RedReceivedDetailBean.ChildBean item) {
        RoundedImageView imageView = helper.getView(R.id.iv_head);
        TextView tvBest = helper.getView(R.id.tv_the_best);
        XImage.headImage(imageView, item.getUser_logo_thumb());
        helper.setText(R.id.tv_name, item.getUser_nick_name())
                .setText(R.id.tv_time, item.getAdd_time())
        .setText(R.id.tv_price, item.getGift_money() + "元");

        // The else branch hides the label on recycled rows. INVISIBLE keeps the label's space, so
        // the row layout does not shift.
        if(isShowBest && item.getBest_luck() == 1){
            tvBest.setVisibility(View.VISIBLE);
        }else {
            tvBest.setVisibility(View.INVISIBLE);
        }
    }
}
