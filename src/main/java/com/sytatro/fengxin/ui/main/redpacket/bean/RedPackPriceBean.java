package com.sytatro.fengxin.ui.main.redpacket.bean;

/** One share of a red packet: who (gift_name) got how much (gift_money). */
public class RedPackPriceBean {
    private String gift_name;
    private String gift_money;

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getGift_money() {
        return gift_money;
    }

    public void setGift_money(String gift_money) {
        this.gift_money = gift_money;
    }
}
