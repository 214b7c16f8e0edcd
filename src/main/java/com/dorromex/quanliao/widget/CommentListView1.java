/*
 * Rebuilds a vertical list of comment rows on each setDatas call, with one plain TextView per
 * comment. Taps and long presses on a row are reported by the row's index in the given list. Each
 * click handler reads the current listener when it fires, so listeners may be set before or after
 * setDatas.
 */
package com.dorromex.quanliao.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorromex.quanliao.ui.main.find.neardynamic.NearDynamicBean;

import java.util.List;

/** A post's comments, one row each: "nick: text", or "nick 回复 nick: text" for a reply. */
public class CommentListView1 extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public CommentListView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    public void setDatas(List<NearDynamicBean.Comment1> datas) {
        // The old rows are removed first, so repeated calls on a recycled view do not stack
        // comments; an empty list leaves no rows.
        removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            final int position = i;
            NearDynamicBean.Comment1 c = datas.get(i);
            TextView tv = new TextView(getContext());
            // A comment with a null or empty reply target shows just its author. For example, A
            // replying to B reads "A 回复 B: text".
            String who = TextUtils.isEmpty(c.getTo_nickname()) ? c.getNickname() : c.getNickname() + " 回复 " + c.getTo_nickname();
            tv.setText(who + ": " + c.getComment_content());
            tv.setPadding(8, 4, 8, 4);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) onItemClickListener.onItemClick(position);
                }
            });
            tv.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemLongClickListener != null) onItemLongClickListener.onItemLongClick(position);
                    // Returning true consumes the long press, so the row's click does not also
                    // fire after it.
                    return true;
                }
            });
            addView(tv);
        }
    }
}
