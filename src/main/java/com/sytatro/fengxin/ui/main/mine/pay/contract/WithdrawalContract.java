/*
 * Declares the withdrawal contract: the presenter loads data, lists payout accounts by type and
 * submits a cash withdrawal with an amount, an account id and a pay password.
 */
package com.sytatro.fengxin.ui.main.mine.pay.contract;

import com.sytatro.fengxin.base.BaseView;
import com.sytatro.fengxin.ui.main.mine.pay.bean.ExtractAccountBean;

import java.util.List;

public class WithdrawalContract {

    public interface View extends BaseView {

        //刷新数据
        void refreshData(List<ExtractAccountBean> result);

        void succeed();

        void getListSuccess(List<ExtractAccountBean> result);
    }

    public interface Presenter {

        //获取数据
        void getMineData();

        void bill_cash(String extract_amount, String accontId, String newPayPassWord);

        void getAccountList(int type);
    }

}
