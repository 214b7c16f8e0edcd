/*
 * Fills each join-request row of item_group_apply from a GroupApplyInfoBean: the nickname, the
 * group name after "申请加入 ", and the avatar loaded by XImage.headImage.
 */
package com.sytatro.fengxin.ui.main.contact.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.ui.main.contact.bean.GroupApplyInfoBean;
import com.sytatro.fengxin.util.XImage;

import java.util.List;

/** Requests to join my groups: avatar, nickname, the group asked for, and the agree button. */
public class GroupApply_Adapter extends BaseQuickAdapter<GroupApplyInfoBean, BaseViewHolder> {
    public GroupApply_Adapter(List<GroupApplyInfoBean> list) {
        super(R.layout.item_group_apply, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupApplyInfoBean item) {
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_content, "申请加入 " + item.getGroup_name());
        // Registers tv_btn for child clicks, so a tap reaches the adapter's item-child-click
        // listener together with the row position.
        helper.addOnClickListener(R.id.tv_btn);
        XImage.headImage((ImageView) helper.getView(R.id.iv_header), item.getUser_logo_thumb());
    }
}
