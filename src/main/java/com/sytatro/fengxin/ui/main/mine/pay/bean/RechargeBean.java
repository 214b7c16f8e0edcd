package com.sytatro.fengxin.ui.main.mine.pay.bean;

/** The recharge screen's data: the notes shown under the amount. */
public class RechargeBean {
    private String describe;

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
