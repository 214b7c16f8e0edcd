/*
 * Pairs one payment-info request with the view callback that displays the fetched PaymentInfo.
 */
package com.sytatro.fengxin.ui.main.mine.pay.contract;

import com.sytatro.fengxin.base.BaseView;
import com.sytatro.fengxin.ui.main.mine.pay.bean.PaymentInfo;

public class NewPayContract {

    public interface View extends BaseView {

        //获取数据
        void showPaymentInfo(PaymentInfo result);

    }

    public interface Presenter {

        //获取数据
        void getPaymentInfo();

    }

}
