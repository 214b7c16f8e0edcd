/*
 * Holds the nickname, logo and share fields of the signed-in user's profile reply as plain strings
 * set and read through accessors. A field the reply leaves out stays null. The share fields use
 * the same names as in LoginBean.
 */
package com.sytatro.fengxin.ui.main.mine;

/** The signed-in user's profile as getUserinfo answers it (data). */
public class MineBean {
    private String nickname;
    private String user_logo;
    private String share_url;
    private String share_title;
    private String share_content;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * The logo is stored as the string received; this class does no loading or resizing.
     */
    public String getUser_logo() {
        return user_logo;
    }

    public void setUser_logo(String user_logo) {
        this.user_logo = user_logo;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_content() {
        return share_content;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }
}
