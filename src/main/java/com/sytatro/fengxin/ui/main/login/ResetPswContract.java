/*
 * Links the password change screen to a presenter that sends the old, new and confirmed passwords
 * and returns a CommonResult.
 */
package com.sytatro.fengxin.ui.main.login;

import com.sytatro.fengxin.base.BaseView;
import com.sytatro.fengxin.net.CommonResult;

//重置密码
public class ResetPswContract {
    public interface Presenter{
        void reset(String oldPwd,String newPwd,String confirmPwd);
    }
    public interface View extends BaseView {
        void liftResult(CommonResult result);
    }
}
