/*
 * Declares the wallet contract: the presenter fetches wallet info, a paged balance list and a
 * paged red-packet record list filtered by type and month, and each fetch is answered by its own
 * View callback.
 */
package com.sytatro.fengxin.ui.main.mine.pay.contract;

import com.sytatro.fengxin.base.BaseView;
import com.sytatro.fengxin.ui.main.mine.pay.bean.BalanceBean;
import com.sytatro.fengxin.ui.main.mine.pay.bean.RedBean;
import com.sytatro.fengxin.ui.main.mine.pay.bean.WalletInfoBean;

import java.util.List;

public class WalletContract {

    public interface View extends BaseView {

        //获取钱包信息成功
        void showWalletInfo(WalletInfoBean result);

        //获取金额结果显示
        void showBalanceList(List<BalanceBean> result);

        //获取红包
        void showRedInfo(RedBean result);
    }

    public interface Presenter {

        void getWalletInfo();

        void getBlanceList(int page);

        void getRedRecordList(String type, String month, int page);
    }

}
