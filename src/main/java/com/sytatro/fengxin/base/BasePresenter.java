/*
 * Presenter contract typed to a BaseView subtype, with calls to attach a non-null view and to
 * detach it.
 */
package com.sytatro.fengxin.base;

import android.support.annotation.NonNull;

public interface BasePresenter<T extends BaseView> {
    void attachView(@NonNull T baseView);

    void detachView();

}
