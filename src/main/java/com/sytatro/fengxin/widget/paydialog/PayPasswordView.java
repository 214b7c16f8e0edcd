package com.sytatro.fengxin.widget.paydialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytatro.fengxin.R;

/** The pay-password entry: six digits; the sixth calls onSurePay, "取消" calls onCancelPay. */
public class PayPasswordView {

    public interface OnPayListener {
        void onSurePay(String password);

        void onCancelPay();
    }

    private final LinearLayout view;

    private PayPasswordView(String money, Context context, final OnPayListener listener) {
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setPadding(40, 30, 40, 30);
        TextView title = new TextView(context);
        title.setText(TextUtils.isEmpty(money) ? "请输入支付密码" : "请输入支付密码  ¥" + money);
        title.setGravity(Gravity.CENTER);
        view.addView(title);
        final EditText password = new EditText(context);
        password.setId(R.id.et_pay_pwd);
        password.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        password.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        password.setGravity(Gravity.CENTER);
        view.addView(password);
        TextView cancel = new TextView(context);
        cancel.setId(R.id.tv_pay_cancel);
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(0, 20, 0, 0);
        view.addView(cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancelPay();
            }
        });
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 6) {
                    listener.onSurePay(s.toString());
                }
            }
        });
    }

    public static PayPasswordView getInstance(String money, Context context, OnPayListener listener) {
        return new PayPasswordView(money, context, listener);
    }

    public View getView() {
        return view;
    }
}
