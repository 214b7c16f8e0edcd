/*
 * Shows each MyGroupBean in the item_my_group layout as the group's name and logo.
 */
package com.sytatro.fengxin.ui.main.contact.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.ui.main.contact.bean.MyGroupBean;
import com.sytatro.fengxin.util.XImage;

import java.util.List;

/** My groups: logo and name. */
public class GroupsAdapter extends BaseQuickAdapter<MyGroupBean, BaseViewHolder> {
    public GroupsAdapter(List<MyGroupBean> list) {
        super(R.layout.item_my_group, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyGroupBean item) {
        helper.setText(R.id.tv_name, item.getGroup_name());
        // Uses the group image loader, not the headImage loader used for people.
        XImage.groupHeadImage((ImageView) helper.getView(R.id.iv_header), item.getGroup_logo());
    }
}
