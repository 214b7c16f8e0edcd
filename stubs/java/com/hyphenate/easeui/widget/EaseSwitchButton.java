// Stand-in for the EaseUI chat UI library: an on/off switch drawn in code; the caller opens and closes it.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class EaseSwitchButton extends View {
    private static final int OPEN_COLOR = 0xFF4CD964;
    private static final int CLOSED_COLOR = 0xFFDDDDDD;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean open;

    public EaseSwitchButton(Context context) {
        super(context);
    }

    /**
     * The attributes go only to View here, so the switch always starts closed; EaseUI's own switch
     * reads its starting state and its open and closed images from them.
     */
    public EaseSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EaseSwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void openSwitch() {
        open = true;
        invalidate();
    }

    public void closeSwitch() {
        open = false;
        invalidate();
    }

    public boolean isSwitchOpen() {
        return open;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float radius = h / 2;
        paint.setColor(open ? OPEN_COLOR : CLOSED_COLOR);
        canvas.drawRoundRect(0, 0, w, h, radius, radius, paint);
        float inset = h * 0.08f;
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(open ? w - radius : radius, radius, radius - inset, paint);
    }
}
