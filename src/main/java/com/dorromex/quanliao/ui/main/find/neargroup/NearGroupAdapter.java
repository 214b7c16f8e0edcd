/*
 * Draws each NearGroupBean in an item_neargroup row, showing the group name, distance text and
 * logo.
 */
package com.dorromex.quanliao.ui.main.find.neargroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.util.XImage;

import java.util.List;

public class NearGroupAdapter extends BaseQuickAdapter<NearGroupBean, BaseViewHolder> {
    public NearGroupAdapter(List<NearGroupBean> lists) {
        super(R.layout.item_neargroup, lists);
    }

    @Override
    protected void convert(BaseViewHolder helper, NearGroupBean item) {
        helper.setText(R.id.tv_name, item.getGroup_name());
        // The distance string goes into tv_content; no other field of the bean is shown besides
        // the name and logo.
        helper.setText(R.id.tv_content, item.getDistance());
        XImage.groupHeadImage(helper.getView(R.id.iv_header), item.getGroup_logo());
    }
}
