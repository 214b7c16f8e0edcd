/*
 * Declares loading a user's profile by either of two identifiers and blocking that user; the view
 * shows the profile and, after blocking, is asked to fetch it again.
 */
package com.sytatro.fengxin.ui.main.message.contract;

import com.sytatro.fengxin.base.BaseView;
import com.sytatro.fengxin.ui.main.message.bean.FriendInfobean;

public class UserInfoContract {

    public interface View extends BaseView {
        void showUserInfo(FriendInfobean bean);

        void asyncFetchUserInfo();
    }

    public interface Presenter {
        void getUserInfo(String user_emchat_name);

        void getUserInfoByUserId(String user_id);

        void addBlackList(String black_user_id);
    }
}
