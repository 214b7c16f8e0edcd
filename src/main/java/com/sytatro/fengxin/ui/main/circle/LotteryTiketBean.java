/*
 * Holds one lottery result as plain fields with getters and setters, plus a local open flag that
 * LotteryTicketAdapter reads to decide whether the row's detail panel is expanded. The adapter
 * reads the opening number, issue, add time, image file and interest fields. All data fields are
 * strings, including the interest flag.
 */
package com.sytatro.fengxin.ui.main.circle;

public class LotteryTiketBean {

    /**
     * Defaults to true, so a new bean's row is drawn expanded until setOpen(false) changes it.
     */
    private boolean isOpen=true;

    private String id;
    /**
     * Issue number; the adapter shows it followed by a fixed suffix character.
     */
    private String issue;
    private String ticket_type;
    private String ticket_name;
    /**
     * Shown as-is in the row's time field; no parsing is done.
     */
    private String add_time;
    private String one_number;
    private String two_number;
    private String three_number;
    private String four_number;
    private String five_number;
    private String six_number;
    private String seven_number;
    private String ts_number;
    /**
     * Comma-separated drawn numbers; LotteryTicketAdapter splits it on commas into one cell per
     * number, so "1,2,3" gives three cells.
     */
    private String opening_number;
    /**
     * Image reference passed to XImage.loadImage for the row's header picture.
     */
    private String img_file;
    /**
     * Compared against "0" and "1" by the adapter: "0" shows the add button and "1" hides it.
     */
    private String interest;
    private String type;
    private String cai_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public String getTicket_type() {
        return ticket_type;
    }

    public void setTicket_type(String ticket_type) {
        this.ticket_type = ticket_type;
    }

    public String getTicket_name() {
        return ticket_name;
    }

    public void setTicket_name(String ticket_name) {
        this.ticket_name = ticket_name;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getOne_number() {
        return one_number;
    }

    public void setOne_number(String one_number) {
        this.one_number = one_number;
    }

    public String getTwo_number() {
        return two_number;
    }

    public void setTwo_number(String two_number) {
        this.two_number = two_number;
    }

    public String getThree_number() {
        return three_number;
    }

    public void setThree_number(String three_number) {
        this.three_number = three_number;
    }

    public String getFour_number() {
        return four_number;
    }

    public void setFour_number(String four_number) {
        this.four_number = four_number;
    }

    public String getFive_number() {
        return five_number;
    }

    public void setFive_number(String five_number) {
        this.five_number = five_number;
    }

    public String getSix_number() {
        return six_number;
    }

    public void setSix_number(String six_number) {
        this.six_number = six_number;
    }

    public String getSeven_number() {
        return seven_number;
    }

    public void setSeven_number(String seven_number) {
        this.seven_number = seven_number;
    }

    public String getTs_number() {
        return ts_number;
    }

    public void setTs_number(String ts_number) {
        this.ts_number = ts_number;
    }

    public String getOpening_number() {
        return opening_number;
    }

    public void setOpening_number(String opening_number) {
        this.opening_number = opening_number;
    }

    /**
     * Read on every bind, so changing it and rebinding the row switches between the expanded and
     * collapsed layouts.
     */
    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public String getImg_file() {
        return img_file;
    }

    public void setImg_file(String img_file) {
        this.img_file = img_file;
    }

    public String getCai_id() {
        return cai_id;
    }

    public void setCai_id(String cai_id) {
        this.cai_id = cai_id;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
