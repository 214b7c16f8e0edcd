/*
 * Holds one account's display data as bare getters and setters; unset fields stay null.
 */
package com.sytatro.fengxin.ui.main.mine.setting;

/** One customer-service account: name, avatar and chat id. */
public class ServiceBean {
    private String nickname;
    private String user_logo;
    private String user_emchat_name;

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

    /**
     * ServiceAdapter puts this value in the "userId" extra for ChatActivity, so a wrong value here
     * opens a chat with a different account.
     */
    public String getUser_emchat_name() {
        return user_emchat_name;
    }

    public void setUser_emchat_name(String user_emchat_name) {
        this.user_emchat_name = user_emchat_name;
    }
}
