/*
 * Builds a horizontal row in code from two layout attributes. android:src becomes a 36dp icon on
 * the left, and android:text becomes a 16sp dark label that fills the rest. The label gets a 12dp
 * left margin only when there is an icon.
 */
package com.hyphenate.chatuidemo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One entry row of the contacts header: the icon given as android:src (if any) and the name given
 * as android:text in the layout.
 */
public class ContactItemView extends LinearLayout {

    /**
     * Index 0 is read as the drawable and index 1 as the text below, so this order must match
     * those reads.
     */
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text};

    public ContactItemView(Context context) {
        // With no attributes there is no icon and the label is empty.
        this(context, null);
    }

    public ContactItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(dp(16), dp(10), dp(12), dp(10));
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        // Zero width with weight 1 lets the label take all the width left after the icon.
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        if (a.getDrawable(0) != null) {
            ImageView icon = new ImageView(context);
            icon.setImageDrawable(a.getDrawable(0));
            addView(icon, new LayoutParams(dp(36), dp(36)));
            params.leftMargin = dp(12);
        }
        TextView name = new TextView(context);
        name.setText(a.getText(1));
        name.setTextColor(0xFF333333);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        addView(name, params);
        // Recycled only after the last read from the array.
        a.recycle();
    }

    /**
     * Converts dp to pixels for the screen density and truncates; 16 at density 2.0 gives 32.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
