/*
 * Holds one contact as plain String fields named after JSON keys, with getters and setters and no
 * other logic. No field has a default, so any value that was never set reads as null.
 */
package com.sytatro.fengxin.ui.main.contact.bean;

public class ContactFriendBean {
    private String user_id;
    private String user_emchat_name;
    private String nickname;
    private String alias;
    private String user_logo_thumb;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_emchat_name() {
        return user_emchat_name;
    }

    public void setUser_emchat_name(String user_emchat_name) {
        this.user_emchat_name = user_emchat_name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getUser_logo_thumb() {
        return user_logo_thumb;
    }

    public void setUser_logo_thumb(String user_logo_thumb) {
        this.user_logo_thumb = user_logo_thumb;
    }
}
