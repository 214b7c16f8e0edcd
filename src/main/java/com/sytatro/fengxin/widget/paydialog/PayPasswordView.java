package com.sytatro.fengxin.widget.paydialog;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The pay-password entry: a 6-digit password field with confirm and cancel. */
public class PayPasswordView {
    private final LinearLayout view;

    public interface OnPayListener {
        void onSurePay(String password);

        void onCancelPay();
    }

    private PayPasswordView(String title, Context context, final OnPayListener listener) {
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setPadding(32, 32, 32, 32);
        TextView label = new TextView(context);
        label.setText(title == null || title.isEmpty() ? "请输入支付密码" : title);
        final EditText password = new EditText(context);
        password.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        Button ok = new Button(context);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSurePay(password.getText().toString());
            }
        });
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancelPay();
            }
        });
        view.addView(label);
        view.addView(password);
        view.addView(ok);
        view.addView(cancel);
    }

    public static PayPasswordView getInstance(String title, Context context, OnPayListener listener) {
        return new PayPasswordView(title, context, listener);
    }

    public View getView() {
        return view;
    }
}
