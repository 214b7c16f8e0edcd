/*
 * Plain holder for the four strings of one bill row, set and read through accessors with no
 * parsing, so the amount and time stay text exactly as received.
 */
package com.sytatro.fengxin.ui.main.mine.pay.bean;

/** One bill row: is_add "0" income (shown with "+"), "1" spending (amount sent with its "-"); desc, add_time. */
public class BalanceBean {
    /**
     * Kept as a string, so checks have to compare text such as "0", not numbers.
     */
    private String is_add;
    /**
     * The amount keeps any sign the reply puts in the text; nothing here adds or removes one.
     */
    private String amount;
    private String desc;
    private String add_time;

    public String getIs_add() {
        return is_add;
    }

    public void setIs_add(String is_add) {
        this.is_add = is_add;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}
