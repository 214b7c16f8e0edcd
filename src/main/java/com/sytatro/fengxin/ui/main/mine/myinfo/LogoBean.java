/*
 * Plain holder for the four strings of an avatar-change reply, with one getter and one setter per
 * field and no defaults, so any field the reply leaves out stays null.
 */
package com.sytatro.fengxin.ui.main.mine.myinfo;

/** editUserInfo's answer to an avatar change: the new avatar URLs and the user's QR texts. */
public class LogoBean {
    /**
     * Two avatar URLs are kept: a small thumbnail and the full-size image.
     */
    private String user_logo_thumb;
    private String user_logo;
    /**
     * Both codes are plain texts, not images; a screen that wants to show one has to render it
     * itself.
     */
    private String qr_code;
    private String payment_code;

    public String getUser_logo_thumb() {
        return user_logo_thumb;
    }

    public void setUser_logo_thumb(String user_logo_thumb) {
        this.user_logo_thumb = user_logo_thumb;
    }

    public String getUser_logo() {
        return user_logo;
    }

    public void setUser_logo(String user_logo) {
        this.user_logo = user_logo;
    }

    public String getQr_code() {
        return qr_code;
    }

    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
    }

    public String getPayment_code() {
        return payment_code;
    }

    public void setPayment_code(String payment_code) {
        this.payment_code = payment_code;
    }
}
