/*
 * Renders group members as selectable rows with avatar, nickname, money and a check icon that
 * reflects each item's isIschecked flag. Taps on the icon are reported as child clicks to the
 * listener the owning screen sets on the adapter. The adapter never changes the flag itself.
 */
package com.sytatro.fengxin.ui.main.redpacket.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.ui.main.message.bean.GrpupPeopleBean;
import com.sytatro.fengxin.util.XImage;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class NiuGameUserAdapter extends BaseQuickAdapter<GrpupPeopleBean.DataBean, BaseViewHolder> {

    public NiuGameUserAdapter(@Nullable List<GrpupPeopleBean.DataBean> data) {
        super(R.layout.item_niuniu_game_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GrpupPeopleBean.DataBean item) {
        ImageView iv_checked = helper.getView(R.id.iv_checked);
        RoundedImageView imageView = helper.getView(R.id.avatar);
        XImage.headImage(imageView, item.getUser_logo_thumb());

        helper.setText(R.id.name, item.getNickname())
                .setText(R.id.tv_money, item.getUser_money());
        // Both branches set an image because a recycled row would otherwise keep the previous
        // item's icon.
        if (item.isIschecked()) {
            iv_checked.setImageResource(R.mipmap.icon_choose_s);
        } else {
            iv_checked.setImageResource(R.mipmap.icon_choose_n);
        }

        // Registers the icon as a child view, so its clicks reach the adapter's item-child click
        // listener instead of being handled here.
        helper.addOnClickListener(R.id.iv_checked);
    }
}
