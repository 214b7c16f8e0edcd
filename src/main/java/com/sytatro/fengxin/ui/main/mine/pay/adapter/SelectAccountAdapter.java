/*
 * Renders selectable withdrawal accounts in item_choose_count_layout rows, with a check icon
 * driven by each item's checked flag. The adapter only reads that flag, so a change appears once
 * the row is bound again.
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

public class SelectAccountAdapter extends BaseQuickAdapter<ExtractAccountBean, BaseViewHolder> {
	public SelectAccountAdapter(@Nullable List<ExtractAccountBean> data) {
		super(R.layout.item_choose_count_layout, data);
	}
	
	@Override
	protected void convert(BaseViewHolder helper, ExtractAccountBean item) {
		ImageView iv = helper.getView(R.id.iv_account);
		TextView tvType = helper.getView(R.id.tv_account);
		TextView tvAccount = helper.getView(R.id.tv_account_num);
		ImageView ivChick = helper.getView(R.id.account_check);
		// Both branches set the icon, so a reused row never keeps the check state of the item it
		// showed before.
		if (item.isChecked()) {
			ivChick.setImageResource(R.mipmap.icon_choose_s);
		} else {
			ivChick.setImageResource(R.mipmap.icon_choose_n);
		}
		
		// Alipay rows put the holder's name in the number slot, and bank-card rows put the account
		// number there; other types leave the label, icon and number unchanged.
		switch (item.getAccount_type()) {
			case "1"://支付宝
				tvType.setText("支付宝");
				iv.setImageResource(R.mipmap.me_icon_alipay);
				tvAccount.setText(item.getName());
				break;
			case "2"://银行卡
				tvType.setText("银行卡");
				iv.setImageResource(R.mipmap.card_icon);
				tvAccount.setText(item.getAccount());
				break;
		}
	}
}
