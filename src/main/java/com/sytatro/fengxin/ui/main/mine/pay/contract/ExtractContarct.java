/*
 * Declares the payout-account contract: the presenter lists, adds and deletes accounts, requests
 * SMS codes and withdraws money, and reports each success through the matching View callback.
 */
package com.sytatro.fengxin.ui.main.mine.pay.contract;

import com.sytatro.fengxin.base.BasePresenter;
import com.sytatro.fengxin.base.BaseView;
import com.sytatro.fengxin.ui.main.mine.pay.bean.ExtractAccountBean;

import java.util.List;

public class ExtractContarct {

    public interface View extends BaseView {

        void getListSuccess(List<ExtractAccountBean> result);

        void getCodeSucess();

        void addSuccess();

        void deleteSuccess();

        void extractSuccess();

    }

    public interface Presenter extends BasePresenter<View> {

        /**
         * ExtractPresenter sends type only when it is 2; any other value lists accounts with no
         * type filter.
         */
        void getAccountList(int type);

        void getMessageCode(String mobile, int type);

        void addAccount(String phone, String code, int type, String remark, String account, String name);

        void deleteAccount(String id);

        void extractMoney(String money, String accoutId, String payPwd, String code, String mobile);
    }

}
