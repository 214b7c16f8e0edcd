/*
 * Declares the pay-password contract: request an SMS code for a mobile number, then change the
 * password using that code.
 */
package com.sytatro.fengxin.ui.main.mine.pay.contract;

import com.sytatro.fengxin.base.BaseView;

public class SetPaypwdContract {

    public interface View extends BaseView {

        //修改成功
        void setSuccess();

        //获取验证码成功
        void getCodeSucess();
    }

    public interface Presenter {

        void changePayPwd(String mobile, String password, String code);

        void getMessageCode(String mobile, int type);
    }

}
