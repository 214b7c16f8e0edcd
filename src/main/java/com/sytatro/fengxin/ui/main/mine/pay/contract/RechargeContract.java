/*
 * Declares the recharge contract: the presenter loads recharge data and starts an Alipay or WeChat
 * Pay order for an amount, and the view receives each result.
 */
package com.sytatro.fengxin.ui.main.mine.pay.contract;

import com.sytatro.fengxin.base.BaseView;
import com.sytatro.fengxin.bean.WXBean;
import com.sytatro.fengxin.ui.main.mine.pay.bean.RechargeBean;

public class RechargeContract {

    public interface View extends BaseView {

        //获取数据成功
        void refreshData(RechargeBean result);

        void alipaySucreed(String results);


        void WechatpaySucceed(WXBean result);
    }

    public interface Presenter {

        //获取数据
        void getMineData();

        void alipay(String amount);

        void Wechatpay(String amount);
    }

}
