/*
 * Defines the search screen's contract: the presenter fetches one page of accounts for a keyword
 * and delivers it through LiftData.
 */
package com.sytatro.fengxin.ui.main.official.accounts;

import com.sytatro.fengxin.base.BaseView;

import java.util.List;

public class AccountSearchContract {
    interface View extends BaseView {
        void LiftData(List<AccountBean> data);
    }

    interface Presenter {
        void getData(String content, int page);
    }
}
