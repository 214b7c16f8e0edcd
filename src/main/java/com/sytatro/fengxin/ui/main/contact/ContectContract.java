package com.sytatro.fengxin.ui.main.contact;

import com.sytatro.fengxin.base.BaseView;
import com.sytatro.fengxin.ui.main.contact.bean.ContactFriendBean;
import com.sytatro.fengxin.ui.main.contact.bean.GroupApplyInfoBean;
import com.sytatro.fengxin.ui.main.contact.bean.NewfriendBean;

import java.util.List;

/** Contacts: friend list, friend requests and group-join requests. */
public class ContectContract {

    public interface Presenter {

        void getMyFriendList(String keyword);

        void getNewfriendList();

        /** state 1 agrees, 2 deletes the request. */
        void operateApply(int state, String id, String user_id, String user_emchat_name);

        void getIntoGroupApply();

        /** type "1" agrees, "2" deletes the join request. */
        void AgreeOrCancel(String type, String id);
    }

    public interface View extends BaseView {

        void showFriendData(List<ContactFriendBean> data);

        void showNewfriendData(List<NewfriendBean> data);

        void operateSuccess();

        void showApplyData(List<GroupApplyInfoBean> data);

        void aggreeSuccess();
    }
}
