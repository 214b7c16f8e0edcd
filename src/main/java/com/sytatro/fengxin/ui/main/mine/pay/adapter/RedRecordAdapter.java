/*
 * Lists red-packet records in item_red_record_layout rows. One redType, fixed when the adapter is
 * built, picks the title and avatar style for every row, while the time and amount are filled the
 * same way for both styles.
 */
package com.sytatro.fengxin.ui.main.mine.pay.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.ui.main.mine.pay.bean.RedRecordBean;
import com.sytatro.fengxin.util.XImage;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class RedRecordAdapter extends BaseQuickAdapter<RedRecordBean, BaseViewHolder> {
	/**
	 * Compared against "1" and "2" in convert; it is never changed after construction.
	 */
	private String redType;
	
	public RedRecordAdapter(String redType, @Nullable List<RedRecordBean> data) {
		super(R.layout.item_red_record_layout, data);
		this.redType = redType;
	}
	
	@Override
	protected void convert(BaseViewHolder helper, RedRecordBean item) {
		RoundedImageView headView = helper.getView(R.id.iv_user_head);
		TextView tvTitle = helper.getView(R.id.tv_red_title);
		// Type "1" loads the user's avatar thumbnail through XImage, makes it visible and titles
		// the row with the nickname. Type "2" hides the avatar and uses the fixed lucky-draw red
		// packet title.
		switch (redType) {
			case "1":
				XImage.headImage(headView, item.getUser_logo_thumb());
				headView.setVisibility(View.VISIBLE);
				tvTitle.setText(item.getNickname());
				break;
			case "2":
				tvTitle.setText("拼手气红包");
				headView.setVisibility(View.GONE);
				break;
		}
		// The amount gets a yuan suffix, so "8.8" is shown as "8.8元".
		helper.setText(R.id.tv_add_time, item.getAdd_time())
				.setText(R.id.tv_red_money, item.getGift_money() + "元");
	}
}
