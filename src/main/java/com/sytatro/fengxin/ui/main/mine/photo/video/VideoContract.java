/*
 * Pairs the presenter, which fetches one page of album entries by type and page number, with the
 * view that displays them.
 */
package com.sytatro.fengxin.ui.main.mine.photo.video;

import com.sytatro.fengxin.base.BasePresenter;
import com.sytatro.fengxin.base.BaseView;

import java.util.List;

public class VideoContract {
    interface Presenter extends BasePresenter<View> {
        void photoAlbum(int type,int p);
    }

    interface View extends BaseView {
        void showVideo(List<VideoBean> list);
    }
}
