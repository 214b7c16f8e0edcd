package com.sytatro.fengxin.ui.main.contact.red;

/** The reply data of Gift/outRed: info is the new red packet's id. */
public class SingleRedBean {
    private String info;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
