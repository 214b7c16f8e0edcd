/*
 * Holds one answer of the detail request that SendRedPackPresenter.getRedPackDetail posts: the
 * packet-level fields plus a child list of ChildBean rows, handed whole to
 * SendRedPackContract.View.showRedDetail. Amounts, counts and times are kept as Strings exactly as
 * received, so any arithmetic, comparison or sorting must parse them first. Only is_show and
 * best_luck are ints. No field has a default, so child and every String stay null unless set.
 */
package com.sytatro.fengxin.ui.main.redpacket.bean;

import java.util.List;

/** A red packet with the shares taken so far (Gift/gift_childlist). */
public class RedReceivedDetailBean {
    /**
     * Stays null, not empty, when nothing sets it. The setter keeps the caller's list and the
     * getter returns that same list, so readers must check for null before iterating.
     */
    private List<ChildBean> child;
    private String no_get_gift;
    private String user_logo_thumb;
    private String gift_title;
    private String user_nick_name;
    /**
     * A String like the other amounts: a value such as "1.50" compares as text, so "10.00" sorts
     * before "9.00" unless parsed.
     */
    private String my_money;
    private String yes_get_gift;
    private String gift_quantity;
    private String left_money;
    private String gift_money;
    private String spend_time;
    /**
     * A primitive int, so an unset value reads as 0 and cannot be told apart from an explicit 0.
     */
    private int is_show;

    public List<ChildBean> getChild() {
        return child;
    }

    public void setChild(List<ChildBean> child) {
        this.child = child;
    }

    public String getNo_get_gift() {
        return no_get_gift;
    }

    public void setNo_get_gift(String no_get_gift) {
        this.no_get_gift = no_get_gift;
    }

    public String getUser_logo_thumb() {
        return user_logo_thumb;
    }

    public void setUser_logo_thumb(String user_logo_thumb) {
        this.user_logo_thumb = user_logo_thumb;
    }

    public String getGift_title() {
        return gift_title;
    }

    public void setGift_title(String gift_title) {
        this.gift_title = gift_title;
    }

    public String getUser_nick_name() {
        return user_nick_name;
    }

    public void setUser_nick_name(String user_nick_name) {
        this.user_nick_name = user_nick_name;
    }

    public String getMy_money() {
        return my_money;
    }

    public void setMy_money(String my_money) {
        this.my_money = my_money;
    }

    public String getYes_get_gift() {
        return yes_get_gift;
    }

    public void setYes_get_gift(String yes_get_gift) {
        this.yes_get_gift = yes_get_gift;
    }

    public String getGift_quantity() {
        return gift_quantity;
    }

    public void setGift_quantity(String gift_quantity) {
        this.gift_quantity = gift_quantity;
    }

    public String getLeft_money() {
        return left_money;
    }

    public void setLeft_money(String left_money) {
        this.left_money = left_money;
    }

    public String getGift_money() {
        return gift_money;
    }

    public void setGift_money(String gift_money) {
        this.gift_money = gift_money;
    }

    public String getSpend_time() {
        return spend_time;
    }

    public void setSpend_time(String spend_time) {
        this.spend_time = spend_time;
    }

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    /** One share taken: who, when, how much, and whether it is the largest. */
    public static class ChildBean {
        private String user_logo_thumb;
        private String user_nick_name;
        /**
         * Kept as the raw String received; nothing here parses or formats it.
         */
        private String add_time;
        private String gift_money;
        /**
         * Also a primitive int: a row whose value was never set reads as 0, the same as an
         * explicit 0.
         */
        private int best_luck;

        public String getUser_logo_thumb() {
            return user_logo_thumb;
        }

        public void setUser_logo_thumb(String user_logo_thumb) {
            this.user_logo_thumb = user_logo_thumb;
        }

        public String getUser_nick_name() {
            return user_nick_name;
        }

        public void setUser_nick_name(String user_nick_name) {
            this.user_nick_name = user_nick_name;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getGift_money() {
            return gift_money;
        }

        public void setGift_money(String gift_money) {
            this.gift_money = gift_money;
        }

        public int getBest_luck() {
            return best_luck;
        }

        public void setBest_luck(int best_luck) {
            this.best_luck = best_luck;
        }
    }
}
