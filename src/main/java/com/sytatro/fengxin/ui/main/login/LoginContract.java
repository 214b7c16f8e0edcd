/*
 * Pairs the login presenter's three entry points (password, QQ and WeChat) with a view that
 * receives the parsed login result.
 */
package com.sytatro.fengxin.ui.main.login;

import com.sytatro.fengxin.base.BaseView;

public class LoginContract {

    public interface Presenter {
        void startLogin(String username, String password);

        void loginByQQ(String qqResult);

        void loginByWx(String wxCode);

    }

    public interface View extends BaseView {
        void loginSuccess(LoginBean result);
    }
}
