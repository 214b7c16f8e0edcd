package com.sytatro.fengxin.ui.main.find.friendcircle.bean;

/** One entry of the like/comment popup. */
public class ActionItem {
    public CharSequence mTitle;

    public ActionItem(CharSequence title) {
        mTitle = title;
    }
}
