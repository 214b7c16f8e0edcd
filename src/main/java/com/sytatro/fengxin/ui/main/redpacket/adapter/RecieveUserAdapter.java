/*
 * Fills rows with user avatars from CanRecieveUserInfo items, loading each avatar into a circular
 * image view through XImage.headImage.
 */
package com.sytatro.fengxin.ui.main.redpacket.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.ui.main.redpacket.bean.CanRecieveUserInfo;
import com.sytatro.fengxin.util.XImage;
import com.sytatro.fengxin.widget.CircleImageView;

import java.util.List;

public class RecieveUserAdapter extends BaseQuickAdapter<CanRecieveUserInfo, BaseViewHolder> {

    public RecieveUserAdapter(@Nullable List<CanRecieveUserInfo> data) {
        super(R.layout.item_recieve_red_user_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CanRecieveUserInfo item) {
        CircleImageView imageView = helper.getView(R.id.user_img);
        // Only the image is set, so any other views in the row layout keep their layout defaults.
        XImage.headImage(imageView, item.getAvatar());
    }
}
