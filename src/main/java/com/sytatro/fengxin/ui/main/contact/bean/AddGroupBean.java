package com.sytatro.fengxin.ui.main.contact.bean;

import java.io.Serializable;

/** A group's details (get_group_info). */
public class AddGroupBean implements Serializable {
    private String group_name;
    private String group_logo;

    public String getGroup_name() { return group_name; }
    public void setGroup_name(String group_name) { this.group_name = group_name; }
    public String getGroup_logo() { return group_logo; }
    public void setGroup_logo(String group_logo) { this.group_logo = group_logo; }
}
