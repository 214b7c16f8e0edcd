package com.sytatro.fengxin.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;

/** Asks for an amount, starting from the current one; OK hands the typed amount to {@link #getMoney}. */
public class ChangeMoneyDialog {
    private final AlertDialog dialog;

    public ChangeMoneyDialog(Context context, String currentMoney) {
        final EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        input.setFilters(new InputFilter[]{new CashierInputFilter()});
        input.setText(currentMoney);
        dialog = new AlertDialog.Builder(context)
                .setTitle("设置金额")
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        getMoney(input.getText().toString().trim());
                    }
                })
                .create();
    }

    /** Called with the amount typed when OK is tapped. */
    public void getMoney(String money) {
    }

    public void show() {
        dialog.show();
    }
}
