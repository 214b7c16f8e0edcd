/*
 * Declares the view and presenter roles for a paged notice list: the presenter loads one page and
 * the view receives its entries.
 */
package com.sytatro.fengxin.ui.main.message.contract;

import com.sytatro.fengxin.base.BaseView;
import com.sytatro.fengxin.ui.main.message.bean.AssistantNoticeBean;

import java.util.List;

public class AssistantNoticeContract {

    public interface View extends BaseView {
        void LiftData(List<AssistantNoticeBean> list);
    }

    public interface Presenter {
        void getData(int page);
    }

}
