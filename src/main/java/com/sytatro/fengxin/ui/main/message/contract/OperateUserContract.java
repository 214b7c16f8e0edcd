/*
 * Declares one friend-request call on the presenter and the view callback that runs once it
 * succeeds.
 */
package com.sytatro.fengxin.ui.main.message.contract;

import com.sytatro.fengxin.base.BaseView;

public class OperateUserContract {

    public interface View extends BaseView {
        void applySuccess();
    }

    public interface Presenter {
        void applyAddFriend(String msg, String user_id, String user_emchat_name);
    }

}
