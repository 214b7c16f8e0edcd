/*
 * Pairs each request the presenter can make with the view callback that receives its answer.
 * Failures from any request arrive through onError, which View inherits from BaseView.
 */
package com.sytatro.fengxin.ui.main.circle;

import com.sytatro.fengxin.base.BaseView;

import java.util.List;

public class QuanQuanContract {
    public interface Presenter{
        void getClassicList(int type);
        void getClassInfoList(String type,int page);
        void operateCollect(String id);
        void searchInfo(String type,String content);
        void getTiketList(int page);
    }
    public interface View extends BaseView{
       void showClassicList(List<QuanClassBean> quanClassBeanList);
       void showClassInfoList(List<QuanInfoBean> quanInfoBeanList);
       void operateSuccess();
       void shwoTiketlist(List<LotteryBean> lotteryBeanList);
    }
}
