/*
 * Declares the view and presenter roles for the user's circle listings: a summary load, a paged
 * load by type, and a collect operation whose completion the view is told about.
 */
package com.sytatro.fengxin.ui.main.message.contract;

import com.sytatro.fengxin.base.BaseView;
import com.sytatro.fengxin.ui.main.message.bean.MyQuanInfoBean;

import java.util.List;

public class MyQuanContract {

    public interface View extends BaseView {
        void showQuanInfos(List<MyQuanInfoBean> list);

        void showMoreInfos(List<MyQuanInfoBean.DataBean> list);

        void operateSuccess();
    }

    public interface Presenter {
        void getMyQuanInfos();

        void getQuanMoreInfo(String type, int page);

        void operateCollect(String id);
    }

}
