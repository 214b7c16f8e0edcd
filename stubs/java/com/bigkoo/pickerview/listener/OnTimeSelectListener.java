// Stand-in for the Android-PickerView library: the answer of a time picker.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** @param v the confirm button */
    void onTimeSelect(Date date, View v);
}
