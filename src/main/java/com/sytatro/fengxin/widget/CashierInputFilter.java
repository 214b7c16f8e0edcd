package com.sytatro.fengxin.widget;

import android.text.InputFilter;
import android.text.Spanned;

/** Lets through only a money amount: digits, then at most one "." and two decimals. */
public class CashierInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
        return result.matches("(\\d+(\\.\\d{0,2})?)?") ? null : dest.subSequence(dstart, dend);
    }
}
