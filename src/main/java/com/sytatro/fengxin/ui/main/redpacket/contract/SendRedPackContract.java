/*
 * Ties the send and detail screens to SendRedPackPresenter. sendRedPack ends in sendSucess with
 * the new packet's id. getRedPackDetail ends in showRedDetail, followed by checkResult. Failures
 * go to BaseView's onError.
 */
package com.sytatro.fengxin.ui.main.redpacket.contract;

import com.sytatro.fengxin.base.BaseView;
import com.sytatro.fengxin.ui.main.redpacket.bean.RedReceivedDetailBean;

public class SendRedPackContract {
    public interface View extends BaseView {
        void checkResult(Integer result);

        void sendSucess(String id);

        void showRedDetail(RedReceivedDetailBean bean);
    }

    public interface Presenter {
        void sendRedPack(String quantity, String title, String money, String pay_pwd, String userIds, String local_group_id);

        void getRedPackDetail(String gift_id, String group_chat_id);
    }
}
