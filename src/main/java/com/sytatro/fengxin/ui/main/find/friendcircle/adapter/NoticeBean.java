package com.sytatro.fengxin.ui.main.find.friendcircle.adapter;

/** Unread friend-circle notices (data of /Api/Community/notice): count and the latest sender's avatar. */
public class NoticeBean {
    private String notice_count;
    private String user_logo;

    public String getNotice_count() {
        return notice_count;
    }

    public void setNotice_count(String notice_count) {
        this.notice_count = notice_count;
    }

    public String getUser_logo() {
        return user_logo;
    }

    public void setUser_logo(String user_logo) {
        this.user_logo = user_logo;
    }
}
