package com.sytatro.fengxin.ui.main.contact.red;

/** EventBus event to the red-packet screens; index 3 asks SingleRedActivity to send. */
public class RedEvent {
    private final int index;

    public RedEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
