package com.sytatro.fengxin.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/** An amount field: decimal keyboard, input kept to a money format by {@link CashierInputFilter}. */
public class AmountEditText extends AppCompatEditText {

    public AmountEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setFilters(new InputFilter[]{new CashierInputFilter()});
    }
}
