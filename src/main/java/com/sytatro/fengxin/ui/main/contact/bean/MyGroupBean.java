/*
 * One of the user's groups: GroupsAdapter shows group_name and group_logo. group_emchat_id is the
 * kind of id that requests such as get_group_info take as group_emchat_id.
 */
package com.sytatro.fengxin.ui.main.contact.bean;

public class MyGroupBean {
    private String group_emchat_id;
    private String group_name;
    private String group_logo;

    public String getGroup_emchat_id() {
        return group_emchat_id;
    }

    public void setGroup_emchat_id(String group_emchat_id) {
        this.group_emchat_id = group_emchat_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getGroup_logo() {
        return group_logo;
    }

    public void setGroup_logo(String group_logo) {
        this.group_logo = group_logo;
    }
}
