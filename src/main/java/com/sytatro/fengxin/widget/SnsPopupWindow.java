/*
 * Builds a row of text views, one per ActionItem in list order, and reports taps to the listener
 * by position. Callers change titles through getmActionItems and then call update, which copies
 * each item's title into the child view at the same index. Items and child views must therefore
 * stay in the same order. A tap dismisses the popup before the listener runs, and with no listener
 * set a tap only dismisses it.
 */
package com.sytatro.fengxin.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sytatro.fengxin.ui.main.find.friendcircle.bean.ActionItem;

import java.util.ArrayList;
import java.util.List;

/** The popup beside a post's action button: item 0 like ("赞"/"取消"), item 1 "评论". */
public class SnsPopupWindow extends PopupWindow implements View.OnClickListener {

    public interface OnItemClickListener {
        void onItemClick(ActionItem item, int position);
    }

    private final List<ActionItem> mActionItems = new ArrayList<>();
    private final LinearLayout layout;
    private OnItemClickListener mItemClickListener;

    public SnsPopupWindow(Context context) {
        super(context);
        layout = new LinearLayout(context);
        // Opaque dark grey, since the window background below is transparent.
        layout.setBackgroundColor(0xFF4C4C4C);
        mActionItems.add(new ActionItem("赞"));
        mActionItems.add(new ActionItem("评论"));
        for (ActionItem item : mActionItems) {
            TextView tv = new TextView(context);
            tv.setTextColor(Color.WHITE);
            tv.setPadding(36, 20, 36, 20);
            tv.setText(item.mTitle);
            tv.setOnClickListener(this);
            layout.addView(tv);
        }
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, outside-touchable and a non-null background together let a tap outside or the
        // back key dismiss the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public List<ActionItem> getmActionItems() {
        return mActionItems;
    }

    public void setmItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    /** Shows the items' current titles. */
    @Override
    public void update() {
        for (int i = 0; i < mActionItems.size(); i++) {
            ((TextView) layout.getChildAt(i)).setText(mActionItems.get(i).mTitle);
        }
        super.update();
    }

    public void showPopupWindow(View anchor) {
        showAsDropDown(anchor);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // The view's index in layout is the item's index, because the views were added in list
        // order: the first view is item 0.
        int position = layout.indexOfChild(v);
        if (mItemClickListener != null) {
            mItemClickListener.onItemClick(mActionItems.get(position), position);
        }
    }
}
