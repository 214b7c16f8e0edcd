package com.sytatro.fengxin.ui.main.login;

import com.sytatro.fengxin.base.BaseView;

public class LoginContract {

    public interface Presenter {
        void startLogin(String username, String password);

        void loginByQQ(String openID);

        void loginByWx(String openId);

    }

    public interface View extends BaseView {
        void loginSuccess(LoginBean result);
    }
}
