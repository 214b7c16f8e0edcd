// Stand-in for the Android-PickerView library: the time picker, a dialog of framework NumberPickers.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * One wheel per shown field (year, month, day, hour, minute, second), each followed by its label
 * when that is not empty. "确定" closes the dialog and hands the chosen time to the listener; the
 * fields that are not shown keep the value of the starting date.
 */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2100;

    private final Context context;
    private final OnTimeSelectListener listener;
    private final int cancelColor;
    private final int submitColor;
    private final Calendar start;
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
    private final LinearLayout content;
    private AlertDialog dialog;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, String[] labels,
                          int contentTextSizeSp, int cancelColor, int submitColor, Calendar date) {
        this.context = context;
        this.listener = listener;
        this.cancelColor = cancelColor;
        this.submitColor = submitColor;
        this.start = (Calendar) date.clone();

        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            if (i >= type.length || !type[i]) {
                continue;
            }
            NumberPicker picker = new NumberPicker(context);
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // In this stub, text size is applied only on API 29 and up, where
            // NumberPicker.setTextSize exists. Below that, setContentTextSize has no effect,
            // unlike the library, whose own wheels take the size on any version.
            if (contentTextSizeSp > 0 && Build.VERSION.SDK_INT >= 29) {
                picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, contentTextSizeSp,
                        context.getResources().getDisplayMetrics()));
            }
            pickers[i] = picker;
            content.addView(picker);
            if (i < labels.length && labels[i] != null && !labels[i].isEmpty()) {
                TextView label = new TextView(context);
                label.setText(labels[i]);
                content.addView(label);
            }
        }
        set(0, MIN_YEAR, MAX_YEAR, start.get(Calendar.YEAR));
        set(1, 1, 12, start.get(Calendar.MONTH) + 1);
        set(2, 1, start.getActualMaximum(Calendar.DAY_OF_MONTH), start.get(Calendar.DAY_OF_MONTH));
        set(3, 0, 23, start.get(Calendar.HOUR_OF_DAY));
        set(4, 0, 59, start.get(Calendar.MINUTE));
        set(5, 0, 59, start.get(Calendar.SECOND));

        NumberPicker.OnValueChangeListener fitDays = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (pickers[2] != null) {
                    pickers[2].setMaxValue(selected(false).getActualMaximum(Calendar.DAY_OF_MONTH));
                }
            }
        };
        if (pickers[0] != null) {
            pickers[0].setOnValueChangedListener(fitDays);
        }
        if (pickers[1] != null) {
            pickers[1].setOnValueChangedListener(fitDays);
        }
    }

    private void set(int index, int min, int max, int value) {
        NumberPicker picker = pickers[index];
        if (picker != null) {
            picker.setMinValue(min);
            picker.setMaxValue(max);
            picker.setValue(Math.max(min, Math.min(max, value)));
        }
    }

    /**
     * The time on the wheels. Without {@code withDay} the day is left at 1, so the month's length
     * can be read while the day wheel may still be out of range.
     */
    private Calendar selected(boolean withDay) {
        Calendar c = (Calendar) start.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (pickers[i] == null || (i == 2 && !withDay)) {
                continue;
            }
            int value = pickers[i].getValue();
            c.set(FIELDS[i], i == 1 ? value - 1 : value);
        }
        if (withDay && pickers[2] == null) {
            c.set(Calendar.DAY_OF_MONTH, Math.min(start.get(Calendar.DAY_OF_MONTH),
                    c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        return c;
    }

    public void show() {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(context)
                    .setView(content)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            if (listener != null) {
                                listener.onTimeSelect(selected(true).getTime(),
                                        ((AlertDialog) d).getButton(which));
                            }
                        }
                    })
                    .create();
        }
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(cancelColor);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(submitColor);
    }
}
