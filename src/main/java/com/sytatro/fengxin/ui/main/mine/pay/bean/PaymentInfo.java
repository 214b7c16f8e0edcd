package com.sytatro.fengxin.ui.main.mine.pay.bean;

/** The pay hub's data: balance and the user's payment code text. */
public class PaymentInfo {
    private String user_balance;
    private String payment_code;

    public String getUser_balance() {
        return user_balance;
    }

    public void setUser_balance(String user_balance) {
        this.user_balance = user_balance;
    }

    public String getPayment_code() {
        return payment_code;
    }

    public void setPayment_code(String payment_code) {
        this.payment_code = payment_code;
    }
}
