/*
 * One request to join a group, as GroupApply_Adapter shows it: nickname, group_name and
 * user_logo_thumb fill a row. Fields are plain Strings with accessors and no defaults. A null
 * group_name shows as the text "null" after 申请加入, because of how Java joins strings.
 */
package com.sytatro.fengxin.ui.main.contact.bean;

public class GroupApplyInfoBean {
    private String id;
    private String user_emchat_name;
    private String user_logo_thumb;
    private String nickname;
    private String group_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_emchat_name() {
        return user_emchat_name;
    }

    public void setUser_emchat_name(String user_emchat_name) {
        this.user_emchat_name = user_emchat_name;
    }

    public String getUser_logo_thumb() {
        return user_logo_thumb;
    }

    public void setUser_logo_thumb(String user_logo_thumb) {
        this.user_logo_thumb = user_logo_thumb;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }
}
