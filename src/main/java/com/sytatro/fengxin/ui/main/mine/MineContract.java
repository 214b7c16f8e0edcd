/*
 * Pairs the profile tab's view, which receives fetched profile data, with the presenter that
 * fetches it.
 */
package com.sytatro.fengxin.ui.main.mine;

import com.sytatro.fengxin.base.BaseView;

/**
 * @描述 协约类
 */
public class MineContract {
    interface View extends BaseView {
        void refreshData(MineBean bean);
    }
    interface Presenter {
        void getMineData();
    }
}
