/*
 * Pairs a presenter that requests one page of the user's groups with a view that receives the
 * resulting MyGroupBean list.
 */
package com.sytatro.fengxin.ui.main.contact.contract;

import com.sytatro.fengxin.base.BaseView;
import com.sytatro.fengxin.ui.main.contact.bean.MyGroupBean;

import java.util.List;

public class GroupContract {

    public interface Presenter {
        void getGroupList(int page);
    }

    public interface View extends BaseView {

        void showGroupData(List<MyGroupBean> result);
    }
}
