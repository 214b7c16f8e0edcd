/*
 * Fills the same account row layout as the choosing list, but any type other than "1" is drawn as
 * a bank card and the account is always shown behind an "Account:" prefix.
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

public class ExtractAccountAdapter extends BaseQuickAdapter<ExtractAccountBean, BaseViewHolder> {
	public ExtractAccountAdapter(@Nullable List<ExtractAccountBean> data) {
		super(R.layout.item_extract_account_layout, data);
	}
	
	@Override
	protected void convert(BaseViewHolder helper, ExtractAccountBean item) {
		ImageView iv = helper.getView(R.id.iv_drawout_icon);
		String accountType = item.getAccount_type();
		TextView tvType = helper.getView(R.id.tv_account_name);
		// The comparison starts from the literal, so a null account type lands in the bank-card
		// branch instead of throwing.
		if ("1".equals(accountType)) {
			iv.setImageResource(R.mipmap.alipay_icon);
			tvType.setText("支付宝");
		} else {
			iv.setImageResource(R.mipmap.payment_unionpay);
			tvType.setText("银行卡");
		}
		// A row for account "123" with name "Li" shows "账号:123" and "Li".
		helper.setText(R.id.tv_drawout_account, "账号:" + item.getAccount())
				.setText(R.id.tv_drawout_user_name, item.getName());
		// Delete taps reach the adapter's item-child click listener with the row position.
		helper.addOnClickListener(R.id.delete_account);
	}
}
