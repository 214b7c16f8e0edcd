/*
 * Declares the view callbacks and presenter requests for fetching authorization info, binding an
 * account from an auth code and unbinding it; AlipayPresenter implements the presenter side.
 */
package com.sytatro.fengxin.ui.main.mine.pay.contract;

import com.sytatro.fengxin.base.BaseView;

public class AliPayContract {

    public interface View extends BaseView {

        //绑定成功
        void bindSuccess();

        //解绑成功
        void unbindSuccess();

        //获取信息成功
        void getInfoSuccess(String authInfo);
    }

    public interface Presenter {

        void unBindInfo();

        //获取信息
        void getAuthInfo();

        void bindAlipay(String authCode);
    }

}
