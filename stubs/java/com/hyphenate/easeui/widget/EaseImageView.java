// Stand-in for the EaseUI chat UI library: an ImageView clipped to a circle (shape 1) or a rounded rectangle (shape 2).
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

public class EaseImageView extends ImageView {
    private final Path clip = new Path();
    private int shapeType;

    public EaseImageView(Context context) {
        super(context);
    }

    public EaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EaseImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 0 no clipping, 1 circle, 2 rounded rectangle. */
    public void setShapeType(int shapeType) {
        this.shapeType = shapeType;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (shapeType != 1 && shapeType != 2) {
            super.onDraw(canvas);
            return;
        }
        float w = getWidth();
        float h = getHeight();
        clip.reset();
        if (shapeType == 1) {
            clip.addCircle(w / 2, h / 2, Math.min(w, h) / 2, Path.Direction.CW);
        } else {
            // The radius here is fixed at 6dp and no border is drawn. The library's view takes its
            // shape, radius and border from XML attributes and setters.
            float radius = 6 * getResources().getDisplayMetrics().density;
            clip.addRoundRect(0, 0, w, h, radius, radius, Path.Direction.CW);
        }
        int saved = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(saved);
    }
}
