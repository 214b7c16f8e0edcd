package com.hyphenate.chatuidemo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** One entry row of the contacts header (its icon and name are the children given in the layout). */
public class ContactItemView extends LinearLayout {
    public ContactItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
