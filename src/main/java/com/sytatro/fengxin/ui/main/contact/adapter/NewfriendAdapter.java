/*
 * Fills each friend-request row from a NewfriendBean with the nickname, message and avatar. The
 * request's state then shows either the agree button or the added label, never both.
 */
package com.sytatro.fengxin.ui.main.contact.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.ui.main.contact.bean.NewfriendBean;
import com.sytatro.fengxin.util.XImage;

import java.util.List;

/** Friend requests: avatar, nickname, message, and the agree button until the request is agreed (state "1"). */
public class NewfriendAdapter extends BaseQuickAdapter<NewfriendBean, BaseViewHolder> {
    public NewfriendAdapter(List<NewfriendBean> list) {
        super(R.layout.item_new_friend, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewfriendBean item) {
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_content, item.getMessage());
        // Only the exact string "1" counts as agreed, so null or any other state shows the button;
        // for example, state "0" shows the button and hides tv_added.
        boolean agreed = "1".equals(item.getState());
        helper.setGone(R.id.btn_agree_add, !agreed);
        helper.setGone(R.id.tv_added, agreed);
        // Registered even when the button is hidden, since a view that is gone receives no taps.
        helper.addOnClickListener(R.id.btn_agree_add);
        XImage.headImage((ImageView) helper.getView(R.id.iv_header), item.getUser_logo_thumb());
    }
}
