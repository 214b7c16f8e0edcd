package com.sytatro.fengxin.ui.main.circle;

/** A class (menu row) of a circle section; is_checked is the row chosen in the list, not sent by the server. */
public class QuanClassBean {
    private String id;
    private String name;
    private boolean is_checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isIs_checked() {
        return is_checked;
    }

    public void setIs_checked(boolean is_checked) {
        this.is_checked = is_checked;
    }
}
