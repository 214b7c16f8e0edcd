/*
 * Watches each gesture in dispatchTouchEvent before normal handling. The down point is saved. On
 * up, a horizontal move of more than three touch slops over the row under that point first closes
 * the open menu, then opens this row's menu if the move was leftward. openMenu holds the menu this
 * view made visible, so it can be hidden before another opens.
 */
package com.sytatro.fengxin.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.sytatro.fengxin.R;

/**
 * A list whose rows hide a menu (the row's delete_account view): swiping a row to the left shows
 * it, swiping right or {@link #closeMenu()} hides it again.
 */
public class SlideRecyclerView extends RecyclerView {
    private float downX;
    private float downY;
    private View openMenu;

    public SlideRecyclerView(Context context) {
        super(context);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = e.getX() - downX;
            // The row is looked up at the down point, so it is the row where the swipe began, even
            // if the finger ended elsewhere.
            View row = findChildViewUnder(downX, downY);
            if (row != null && Math.abs(dx) > 3 * ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                closeMenu();
                View menu = row.findViewById(R.id.delete_account);
                // A rightward swipe stops after closeMenu, which is how a right swipe hides the
                // menu.
                if (dx < 0 && menu != null) {
                    menu.setVisibility(VISIBLE);
                    openMenu = menu;
                }
            }
        }
        // Events always go on to the RecyclerView, so scrolling and clicks keep working.
        return super.dispatchTouchEvent(e);
    }

    public void closeMenu() {
        if (openMenu != null) {
            openMenu.setVisibility(GONE);
            openMenu = null;
        }
    }
}
