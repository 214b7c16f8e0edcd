/*
 * Declares the photo-wall presenter, which requests a page by type and page number, and the view
 * that receives the list.
 */
package com.sytatro.fengxin.ui.main.mine.photo.photo;

import com.sytatro.fengxin.base.BasePresenter;
import com.sytatro.fengxin.base.BaseView;

import java.util.List;

public class PhotoContract {

    interface Presenter extends BasePresenter<PhotoContract.View> {
        void photoAlbum(int type, int p);
    }

    interface View extends BaseView {
        void showPhoto(List<PhotoBean> list);
    }

}
