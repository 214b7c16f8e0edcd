/*
 * Plain getters and setters; a field missing from the answer stays null.
 */
package com.sytatro.fengxin.ui.main.mine.setting.black;

/** One blacklisted user as the blackList route answers it. */
public class BlackBean {
    /**
     * BlackActivity sends this id as black_user_id to take the user off the list.
     */
    private String user_id;
    private String nickname;
    /**
     * Loaded as the row's head image.
     */
    private String user_logo;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUser_logo() {
        return user_logo;
    }

    public void setUser_logo(String user_logo) {
        this.user_logo = user_logo;
    }
}
