/*
 * Holds one withdrawal account through getters and setters. The four string fields stay null when
 * they are not filled, and checked starts false for every new instance.
 */
package com.sytatro.fengxin.ui.main.mine.pay.bean;

/** A withdrawal account: account_type "1" Alipay, "2" bank card. checked is the list's selection, not from JSON. */
public class ExtractAccountBean {
    private String id;
    private String account_type;
    private String account;
    private String name;
    /**
     * setChecked changes only this object, so whoever calls it has to clear the other items to
     * keep a single selection.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccount_type() {
        return account_type;
    }

    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
