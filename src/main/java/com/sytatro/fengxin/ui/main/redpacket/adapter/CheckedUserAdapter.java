/*
 * Binds each group member to a row that shows the avatar thumbnail and the member's money value.
 * BaseQuickAdapter inflates the layout given in the constructor and calls convert for every row it
 * shows.
 */
package com.sytatro.fengxin.ui.main.redpacket.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.ui.main.message.bean.GrpupPeopleBean;
import com.sytatro.fengxin.util.XImage;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class CheckedUserAdapter extends BaseQuickAdapter<GrpupPeopleBean.DataBean, BaseViewHolder> {

    public CheckedUserAdapter(@Nullable List<GrpupPeopleBean.DataBean> data) {
        super(R.layout.item_checked_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GrpupPeopleBean.DataBean item) {
        RoundedImageView imageView = helper.getView(R.id.avatar);
        XImage.headImage(imageView, item.getUser_logo_thumb());
        // The money value is shown as returned, with no formatting or unit added.
        helper.setText(R.id.tv_money, item.getUser_money());
    }
}
