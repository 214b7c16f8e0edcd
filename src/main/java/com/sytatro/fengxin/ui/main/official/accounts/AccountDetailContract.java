/*
 * Defines both sides of the account detail screen: the presenter takes an account id and sends
 * article, option and follow requests, and the view receives each result through its matching Lift
 * method.
 */
package com.sytatro.fengxin.ui.main.official.accounts;

import com.sytatro.fengxin.base.BaseView;
import com.sytatro.fengxin.net.CommonResult;

import java.util.List;

public class AccountDetailContract {
    interface View extends BaseView {
        void LiftData(List<ArticleBean> data);
        void LiftOptionData(List<OptionsBean> data);
        void LiftFocusData(CommonResult data);
    }

    interface Presenter {
        void getArticleList(String id, int page, String keyword);
        void getOptionData(String id);
        void focus(String id);
    }
}
