package com.sytatro.fengxin.ui.main.contact.bean;

/** The answer of post_update_group: the group's logo after the edit. */
public class GroupInfoBean {
    private String group_logo;

    public String getGroup_logo() { return group_logo; }
    public void setGroup_logo(String group_logo) { this.group_logo = group_logo; }
}
