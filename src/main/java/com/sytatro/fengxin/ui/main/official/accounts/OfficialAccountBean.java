/*
 * Carries an account as plain fields so it can travel in a Bundle as a Serializable; the search
 * results reuse it through a subclass that adds an id.
 */
package com.sytatro.fengxin.ui.main.official.accounts;

import java.io.Serializable;

/** An official account as handed to its detail screen ("AccountInfo") and listed among the followed ones; is_follow "1" when followed. */
public class OfficialAccountBean implements Serializable {
    /**
     * Fixed so that a serialized copy still reads back after fields change in ways Java
     * serialization treats as compatible.
     */
    private static final long serialVersionUID = 1L;
    /**
     * public_id identifies the account; the subclass's id is a separate field.
     */
    private String public_id;
    private String name;
    private String logo;
    private String des;
    private String is_follow;

    public String getPublic_id() {
        return public_id;
    }

    public void setPublic_id(String public_id) {
        this.public_id = public_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }
}
