/*
 * Declares four per-user actions a presenter issues (blocking, unblocking, a circle setting and
 * friend removal), each paired with a view callback for its success.
 */
package com.sytatro.fengxin.ui.main.message.contract;

import com.sytatro.fengxin.base.BaseView;

public class SetUserContract {
    public interface View extends BaseView {
        void addSuccess();

        void removeBlackSuccess();

        void setSuccess();

        void deleteSuccess();
    }

    public interface Presenter {
        void addBlack(String black_user_id);

        void removeBlack(String black_user_id);

        void setCircleQulity(int type, String user_id);

        void deleteFriend(String user_id);
    }
}
