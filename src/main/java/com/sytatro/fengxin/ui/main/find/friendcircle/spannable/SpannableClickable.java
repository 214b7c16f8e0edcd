package com.sytatro.fengxin.ui.main.find.friendcircle.spannable;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/** A tappable link in a post's text, drawn in the link colour without an underline. */
public abstract class SpannableClickable extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(0xFF576B95);
        ds.setUnderlineText(false);
    }
}
