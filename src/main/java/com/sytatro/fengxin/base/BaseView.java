/*
 * Minimum view contract: two no-argument callbacks, one for an error state and one for an empty
 * state.
 */
package com.sytatro.fengxin.base;

public interface BaseView {

    void onError();

    void onEmpty();
}
