/*
 * Fills one grid cell with a circle's logo, loaded through XImage, and its name. It registers
 * btn_collect as a child click; MyQuanAdapter's listener turns that click into an un-collect
 * request for the cell.
 */
package com.sytatro.fengxin.ui.main.message.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.ui.main.message.bean.MyQuanInfoBean;
import com.sytatro.fengxin.util.XImage;

import java.util.List;

/** Grid cell of a circle of interest: logo, name and the un-collect button (a child click). */
public class QuanInfoAdapter extends BaseQuickAdapter<MyQuanInfoBean.DataBean, BaseViewHolder> {

    public QuanInfoAdapter(List<MyQuanInfoBean.DataBean> data) {
        super(R.layout.item_my_quan_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyQuanInfoBean.DataBean item) {
        XImage.loadImage((ImageView) helper.getView(R.id.iv_quan_logo), item.getImg_file());
        helper.setText(R.id.tv_quan_name, item.getName());
        // The button does nothing by itself; the tap reaches whichever item child listener is set
        // on this adapter.
        helper.addOnClickListener(R.id.btn_collect);
    }
}
