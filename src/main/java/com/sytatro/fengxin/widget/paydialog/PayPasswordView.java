/*
 * Builds the pad in code as a vertical LinearLayout and hands it out through getView for a host,
 * such as a dialog, to show. The listener is fixed at construction. The field calls onSurePay
 * whenever its text reaches exactly six characters, and the cancel button calls onCancelPay.
 * Closing the host is left to the listener.
 */
package com.sytatro.fengxin.widget.paydialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The pay-password pad: the amount (when given), a 6-digit password field and a cancel button.
 * The sixth digit hands the password to {@link OnPayListener#onSurePay}.
 */
public class PayPasswordView {
    private final LinearLayout view;

    public interface OnPayListener {
        void onSurePay(String password);

        void onCancelPay();
    }

    private PayPasswordView(String money, Context context, final OnPayListener listener) {
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(0xFFFFFFFF);
        // 16 dp in pixels: at density 3 the padding is 48 px on every side.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        // A null or empty amount leaves the title without the ¥ part.
        title.setText(TextUtils.isEmpty(money) ? "请输入支付密码" : "请输入支付密码  ¥" + money);
        title.setGravity(Gravity.CENTER);
        view.addView(title);
        final EditText input = new EditText(context);
        // The password variation masks the digits while keeping a numeric keyboard.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter rejects a seventh character, so six is the largest length the watcher
        // sees.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        input.setGravity(Gravity.CENTER);
        input.setHint("6位数字密码");
        view.addView(input);
        Button cancel = new Button(context);
        cancel.setText("取消");
        view.addView(cancel);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires each time the text reaches six, including after deleting a digit and
                // typing it again.
                if (s.length() == 6) {
                    listener.onSurePay(s.toString());
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancelPay();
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
