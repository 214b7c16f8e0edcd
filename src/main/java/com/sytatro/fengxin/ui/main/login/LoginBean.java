/*
 * Holds the signed-in user's account data as plain string fields, each with a getter and a setter
 * that assign and return the field with no checks or conversion. The snake_case field names match
 * the server's reply keys, so a field should only be renamed together with the key it reads. A
 * field the reply leaves out stays null.
 */
package com.sytatro.fengxin.ui.main.login;

/** The signed-in user as the server answers login, WeChat/QQ login and register; cached by AccountUtils. */
public class LoginBean {

    /**
     * Every field is a String, even ones such as gender and user_id that could be numbers, so
     * callers compare and parse the text themselves.
     */
    private String mobile;
    private String nickname;
    private String user_logo;
    private String user_logo_thumb;
    /**
     * The chat account name and password are two independent fields; setting one never touches the
     * other.
     */
    private String user_emchat_name;
    private String user_emchat_password;
    /**
     * Nothing here fills the token; it is null until a server reply or setToken provides it, and
     * getToken returns whatever was last stored.
     */
    private String token;
    private String user_id;
    private String user_name;
    private String gender;
    private String pay_pwd;
    /**
     * The three share fields have the same names as those in MineBean, so both replies carry share
     * data under the same keys.
     */
    private String share_url;
    private String share_title;
    private String share_content;
    private String user_signature;
    private String user_address;
    /**
     * The QR code and payment code are stored as text exactly as received; this class neither
     * builds nor checks them.
     */
    private String qr_code;
    private String payment_code;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUser_logo() {
        return user_logo;
    }

    public void setUser_logo(String user_logo) {
        this.user_logo = user_logo;
    }

    public String getUser_logo_thumb() {
        return user_logo_thumb;
    }

    public void setUser_logo_thumb(String user_logo_thumb) {
        this.user_logo_thumb = user_logo_thumb;
    }

    public String getUser_emchat_name() {
        return user_emchat_name;
    }

    public void setUser_emchat_name(String user_emchat_name) {
        this.user_emchat_name = user_emchat_name;
    }

    public String getUser_emchat_password() {
        return user_emchat_password;
    }

    public void setUser_emchat_password(String user_emchat_password) {
        this.user_emchat_password = user_emchat_password;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPay_pwd() {
        return pay_pwd;
    }

    public void setPay_pwd(String pay_pwd) {
        this.pay_pwd = pay_pwd;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_content() {
        return share_content;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }

    public String getUser_signature() {
        return user_signature;
    }

    public void setUser_signature(String user_signature) {
        this.user_signature = user_signature;
    }

    public String getUser_address() {
        return user_address;
    }

    public void setUser_address(String user_address) {
        this.user_address = user_address;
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
