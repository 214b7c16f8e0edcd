package com.sytatro.fengxin.ui.main.mine.pay.bean;

/** The wallet: balance (plain number text), bound Alipay name (empty when none), withdrawal notes. */
public class WalletInfoBean {
    private String user_balance;
    private String name;
    private String describe;

    public String getUser_balance() {
        return user_balance;
    }

    public void setUser_balance(String user_balance) {
        this.user_balance = user_balance;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
