/*
 * Turns each balance entry into a row of the item_balance layout, filling the price, title and
 * time views; the list library calls convert once for each row it binds.
 */
package com.sytatro.fengxin.ui.main.mine.pay.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.ui.main.mine.pay.bean.BalanceBean;

import java.util.List;

public class BalanceAdapter extends BaseQuickAdapter<BalanceBean, BaseViewHolder> {
	public BalanceAdapter(@Nullable List<BalanceBean> data) {
		super(R.layout.item_balance, data);
	}
	
	@Override
	protected void convert(BaseViewHolder helper, BalanceBean item) {
		TextView tvPrice = helper.getView(R.id.tv_price);
		// When is_add is "1" the amount is shown in light blue exactly as given; when it is "0" it
		// is shown in red with a "+" in front, so "5.00" reads "+5.00". Any other value skips both
		// branches and leaves the price view untouched.
		switch (item.getIs_add()) {
			case "1":
				tvPrice.setTextColor(mContext.getResources().getColor(R.color.color_light_blue));
				tvPrice.setText(item.getAmount());
				break;
			case "0":
				tvPrice.setTextColor(mContext.getResources().getColor(R.color.color_red));
				tvPrice.setText("+" + item.getAmount());
				break;
		}
		
		helper.setText(R.id.tv_title, item.getDesc())
				.setText(R.id.tv_time, item.getAdd_time());
	}
}
