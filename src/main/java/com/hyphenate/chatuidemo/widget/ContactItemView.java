package com.hyphenate.chatuidemo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One entry row of the contacts header: the icon given as android:src and the name given as
 * android:text in the layout.
 */
public class ContactItemView extends LinearLayout {

    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text};

    public ContactItemView(Context context) {
        this(context, null);
    }

    public ContactItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(12);
        setPadding(padding, dp(10), padding, dp(10));
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        ImageView icon = new ImageView(context);
        icon.setImageDrawable(a.getDrawable(0));
        addView(icon, new LayoutParams(dp(36), dp(36)));
        TextView name = new TextView(context);
        name.setText(a.getText(1));
        name.setTextColor(Color.BLACK);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        params.leftMargin = dp(12);
        addView(name, params);
        a.recycle();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
