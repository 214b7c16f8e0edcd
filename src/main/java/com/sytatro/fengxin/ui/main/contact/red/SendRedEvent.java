/*
 * Holds a red packet id and its title as a changeable pair, set through the constructor or setters
 * and read through getters.
 */
package com.sytatro.fengxin.ui.main.contact.red;

public class SendRedEvent {
    String red_id;
    String redtitle;

    public SendRedEvent(String red_id, String redtitle) {
        this.red_id = red_id;
        this.redtitle = redtitle;
    }

    public String getRed_id() {
        return red_id;
    }

    public void setRed_id(String red_id) {
        this.red_id = red_id;
    }

    public String getRedtitle() {
        return redtitle;
    }

    public void setRedtitle(String redtitle) {
        this.redtitle = redtitle;
    }
}
