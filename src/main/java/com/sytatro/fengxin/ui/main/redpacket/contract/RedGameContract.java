/*
 * Pairs the red-packet game screen with RedGamePresenter. The screen calls one Presenter method
 * per game, or randomRedMoney. Answers come back through setSuccess, showRandomMoney or BaseView's
 * onError.
 */
package com.sytatro.fengxin.ui.main.redpacket.contract;

import com.sytatro.fengxin.base.BaseView;

import java.util.List;

public class RedGameContract {
    public interface View extends BaseView {
        void setSuccess();

        /**
         * RedGamePresenter never passes null here; the list is empty when the server gives no
         * result.
         */
        void showRandomMoney(List<String> list);
    }

    public interface Presenter {
        void cleanThunderGame(String group_id, int type, String thunderCount, String thunderNum);

        void niuniuGame(String group_id, int type, String userList);

        void veryHappyGame(String group_id, int type, String excludeNum, int tailControl);

        void howMoneyGame(String group_id, int type, String sumMoney, String count, String moneyList);

        void randomRedMoney(String sumMoney, String count, String moneyList);
    }
}
