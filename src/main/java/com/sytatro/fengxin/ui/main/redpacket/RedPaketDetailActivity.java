/*
 * Shows one red packet: the sender, the title, what the current user received, the claim records,
 * and an entry point to the best-luck page. processLogic reads redId and group_chat_id from the
 * intent, sets up the record list, and asks SendRedPackPresenter for the details. The presenter
 * answers through the contract callbacks; showRedDetail fills the screen and checkResult can
 * reveal the see_price link.
 */
package com.sytatro.fengxin.ui.main.redpacket;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.ui.main.redpacket.adapter.RedPackReceviedAdapter;
import com.sytatro.fengxin.ui.main.redpacket.bean.RedReceivedDetailBean;
import com.sytatro.fengxin.ui.main.redpacket.contract.SendRedPackContract;
import com.sytatro.fengxin.ui.main.redpacket.presenter.SendRedPackPresenter;
import com.sytatro.fengxin.util.XImage;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class RedPaketDetailActivity extends BaseActivity implements SendRedPackContract.View {

	@BindView(R.id.btn_back)
	ImageView btnBack;
	@BindView(R.id.ll_title_bar)
	LinearLayout titleBar;
	@BindView(R.id.user_head)
	RoundedImageView userHead;
	@BindView(R.id.tv_user_nickname)
	TextView tvUserNickname;
	@BindView(R.id.tv_red_title)
	TextView tvRedTitle;
	@BindView(R.id.tv_red_money)
	TextView tvRedMoney;
	@BindView(R.id.tv_tip)
	TextView tv_tip;
	@BindView(R.id.red_receive_recycle)
	RecyclerView redReceiveRecycle;
	@BindView(R.id.tv_receive_result)
	TextView tvReceiveResult;
	@BindView(R.id.see_price)
	TextView seePrice;
	@BindView(R.id.ll_recieved_sum_money)
	LinearLayout ll_recieved_sum_money;

	private RedPackReceviedAdapter receviedAdapter;
	/**
	 * Starts empty and is swapped for the server's child list in showRedDetail.
	 */
	private List<RedReceivedDetailBean.ChildBean> recordBeans = new ArrayList<>();
	private SendRedPackContract.Presenter presenter;
	private String gift_id;
	private String group_chat_id;


	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_red_paket_detail);
		ButterKnife.bind(this);
	}

	@Override
	protected void processLogic() {

		gift_id = getIntent().getStringExtra("redId");
		group_chat_id = getIntent().getStringExtra("group_chat_id");


		redReceiveRecycle.setLayoutManager(new LinearLayoutManager(this));
		receviedAdapter = new RedPackReceviedAdapter(recordBeans);
		receviedAdapter.bindToRecyclerView(redReceiveRecycle);
		redReceiveRecycle.setAdapter(receviedAdapter);

        // The activity is passed both as the context and as the contract view that receives the
        // callbacks.
        presenter=new SendRedPackPresenter(this,this);

		presenter.getRedPackDetail(gift_id,group_chat_id);
	}

	@Override
	public void onEmpty() {

	}

	@Override
	public void onError() {

	}

	@Override
	public void sendSucess(String s) {

	}


	@Override
	public void showRedDetail(RedReceivedDetailBean detailBean) {
		// A null detail leaves the screen as it was.
		if (detailBean!=null){

			recordBeans = detailBean.getChild();
			receviedAdapter.setNewData(recordBeans);
			// Best-luck marking is switched on only when no_get_gift is exactly the string "0".
			// Any other value, including null, leaves the adapter's setting unchanged.
			if ("0".equals(detailBean.getNo_get_gift())){
				receviedAdapter.setShowBest(true);
			}
			XImage.headImage(userHead, detailBean.getUser_logo_thumb());
			tvRedTitle.setText(detailBean.getGift_title());
			tvUserNickname.setText(detailBean.getUser_nick_name() + "的红包");
			// An amount of exactly "0" hides both the tip and the amount row. Any other string,
			// such as "0.00", is shown as given.
			if ("0".equals(detailBean.getMy_money())){
				tv_tip.setVisibility(View.GONE);
				ll_recieved_sum_money.setVisibility(View.GONE);
			}else {
				tvRedMoney.setText(detailBean.getMy_money());
			}

			// With 3 of 5 claimed, 2.50 of 10 and a time T, the line reads 已领取3/5个    共2.50/10元
			// T.
			tvReceiveResult.setText("已领取" + detailBean.getYes_get_gift() + "/" + detailBean.getGift_quantity() + "个" + "    共" + detailBean.getLeft_money() + "/" + detailBean.getGift_money() + "元" + "  " + detailBean.getSpend_time());

			if (detailBean.getIs_show()==1){
				seePrice.setVisibility(View.VISIBLE);
			}else {
				// INVISIBLE rather than GONE, so the link keeps its space in the layout.
				seePrice.setVisibility(View.INVISIBLE);
			}
		}

	}

	@Override
	public void checkResult(Integer integer) {
		// Can only reveal the link; a result other than 1 leaves the current visibility unchanged.
		if (integer==1) {//可以查看手气最佳
			seePrice.setVisibility(View.VISIBLE);
		}
	}

	@OnClick({R.id.btn_back, R.id.see_price})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_back:
				finish();
				break;
			case R.id.see_price:
				Intent intent=new Intent(RedPaketDetailActivity.this,SeePackPriceActivity.class);
				// Passes the red packet id under the key "gift_id", which differs from the "redId"
				// key this screen reads.
				intent.putExtra("gift_id",gift_id);
				startActivity(intent);
				break;
		}
	}
}
