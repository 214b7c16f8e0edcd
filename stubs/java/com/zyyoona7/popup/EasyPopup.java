// Stand-in for the EasyPopup popup library: a PopupWindow that inflates a layout and shows it placed against an anchor view.
package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Built with {@code create().setContentView(context, layout)...apply()}, then shown with
 * {@link #showAtAnchorView}. Vertical placement codes: 0 centred on the anchor, 1 above it, 2 below
 * it, 3 top edges aligned, 4 bottom edges aligned. Horizontal: 0 centred, 1 left of the anchor, 2
 * right of it, 3 left edges aligned, 4 right edges aligned.
 */
public class EasyPopup {
    private View contentView;
    private boolean focusAndOutsideEnable;
    private PopupWindow popupWindow;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContentView(Context context, int layoutId) {
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        return this;
    }

    /** Whether the popup takes focus (Back closes it) and closes on a touch outside it. */
    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        focusAndOutsideEnable = enable;
        return this;
    }

    public EasyPopup apply() {
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, focusAndOutsideEnable);
        popupWindow.setOutsideTouchable(focusAndOutsideEnable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    public View findViewById(int id) {
        return contentView.findViewById(id);
    }

    public void showAtAnchorView(View anchor, int yGravity, int xGravity, int x, int y) {
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int w = contentView.getMeasuredWidth();
        int h = contentView.getMeasuredHeight();
        int aw = anchor.getWidth();
        int ah = anchor.getHeight();
        // Offsets are from the anchor's bottom-left corner, where showAsDropDown puts the popup.
        int yOff;
        switch (yGravity) {
            case 1:
                yOff = -(ah + h);
                break;
            case 2:
                yOff = 0;
                break;
            case 3:
                yOff = -ah;
                break;
            case 4:
                yOff = -h;
                break;
            default:
                yOff = -(ah + h) / 2;
                break;
        }
        int xOff;
        switch (xGravity) {
            case 1:
                xOff = -w;
                break;
            case 2:
                xOff = aw;
                break;
            case 3:
                xOff = 0;
                break;
            case 4:
                xOff = aw - w;
                break;
            default:
                xOff = (aw - w) / 2;
                break;
        }
        popupWindow.showAsDropDown(anchor, xOff + x, yOff + y);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
