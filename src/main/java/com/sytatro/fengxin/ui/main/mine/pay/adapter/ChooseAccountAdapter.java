/*
 * Binds withdrawal accounts into item_extract_account_layout rows, choosing the label and icon
 * from the account type, and exposes a delete button per row.
 */
package com.sytatro.fengxin.ui.main.mine.pay.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.ui.main.mine.pay.bean.ExtractAccountBean;

import java.util.List;

public class ChooseAccountAdapter extends BaseQuickAdapter<ExtractAccountBean, BaseViewHolder> {
	public ChooseAccountAdapter(@Nullable List<ExtractAccountBean> data) {
		super(R.layout.item_extract_account_layout, data);
	}
	
	@Override
	protected void convert(BaseViewHolder helper, ExtractAccountBean item) {
		ImageView iv = helper.getView(R.id.iv_drawout_icon);
		TextView tvType = helper.getView(R.id.tv_account_name);
		TextView tvAccount = helper.getView(R.id.tv_drawout_account);
		// Type "1" is labelled Alipay and blanks the account text; type "2" is labelled bank card
		// and shows the account number. Any other type leaves all three views as they were.
		switch (item.getAccount_type()) {
			case "1":
				tvType.setText("支付宝");
				iv.setImageResource(R.mipmap.me_icon_alipay);
				tvAccount.setText("");
				break;
			case "2":
				tvType.setText("银行卡");
				iv.setImageResource(R.mipmap.payment_unionpay);
				tvAccount.setText(item.getAccount());
				break;
		}
		helper.setText(R.id.tv_drawout_user_name, item.getName());
		// Registering the child id sends taps on the delete button to the adapter's item-child
		// click listener along with the row position, so the hosting screen handles removal there.
		helper.addOnClickListener(R.id.delete_account);
	}
}
