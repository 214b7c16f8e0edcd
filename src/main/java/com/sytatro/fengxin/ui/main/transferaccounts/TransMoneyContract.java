package com.sytatro.fengxin.ui.main.transferaccounts;

import com.sytatro.fengxin.base.BaseView;

public class TransMoneyContract {
    interface View extends BaseView {
        void showUserInfo(TransUserInfoBean bean);

        void sendSuccess(String recordId);
    }

    interface Presenter  {
        void getTransuserInfo(String userKey, int type); // type 2: userKey is a user id, otherwise a chat name

        void sendTransMoney(String user_ch_name, String money, String pay_as, String instruction, int type, String order_sn);
    }
}
