/*
 * Declares the search role: the presenter looks up a user by a keyword string and the view shows
 * the matching user.
 */
package com.sytatro.fengxin.ui.main.message.contract;

import com.sytatro.fengxin.base.BaseView;
import com.sytatro.fengxin.ui.main.message.bean.FriendInfobean;

public class SearchInfoContract {

    public interface View extends BaseView {
        void showUserInfo(FriendInfobean bean);
    }

    public interface Presenter {
        void searchFriend(String data);
    }

}
