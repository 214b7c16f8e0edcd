/*
 * Defines both sides of the group-detail screen. The presenter loads, quits, dissolves or edits a
 * group by its id. The view receives the loaded AddGroupBean, a new logo, and notice that
 * dissolving or quitting succeeded.
 */
package com.sytatro.fengxin.ui.main.contact.contract;

import com.sytatro.fengxin.base.BaseView;
import com.sytatro.fengxin.ui.main.contact.bean.AddGroupBean;

public class GroupDetailContract {

    public interface Presenter {

        void groupQuit(String groupId);

        void getMineData(String groupId);

        void groupDissolve(String groupId);

        void editGroup(String groupId, String group_logo, String group_name, String group_about, String is_protect, String reward_user_id, String low_amount, String reminder);
    }

    public interface View extends BaseView {

        void refreshData(AddGroupBean result);

        void groupDissolve();

        void changeGroupImg(String group_logo);

        void groupQuitSrcceed();

    }
}
