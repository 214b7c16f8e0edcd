package com.sytatro.fengxin.widget;

import android.text.InputFilter;
import android.text.Spanned;

/** Money input: digits and one '.', at most two decimals; a leading '.' becomes "0.". */
public class CashierInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
        if (result.matches("\\d*(\\.\\d{0,2})?")) {
            return result.startsWith(".") && dstart == 0 ? "0" + source.subSequence(start, end) : null;
        }
        return "";
    }
}
