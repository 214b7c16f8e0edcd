package com.sytatro.fengxin.ui.main.official.accounts;

/** An official account in the search results, under its id; is_follow "1" when the user follows it. */
public class AccountBean extends OfficialAccountBean {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
