package com.sytatro.fengxin.ui.main.contact.bean;

public class GroupInfoBean {
    private String group_logo;

    public String getGroup_logo() {
        return group_logo;
    }

    public void setGroup_logo(String group_logo) {
        this.group_logo = group_logo;
    }
}
