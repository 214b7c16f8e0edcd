/*
 * Rebuilds a horizontal row of liker names on each setDatas call, with one TextView per like in a
 * fixed link colour. A tap on a name is reported by that name's index in the given list.
 */
package com.dorromex.quanliao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorromex.quanliao.ui.main.find.neardynamic.NearDynamicBean;

import java.util.List;

/** The names of a post's likers in a row; a tap on a name reports its position. */
public class PraiseListView1 extends LinearLayout {

    public interface OnItemClickListener {
        void onClick(int position);
    }

    private OnItemClickListener onItemClickListener;

    public PraiseListView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setDatas(List<NearDynamicBean.LikeBean> datas) {
        // The previous names are cleared first; an empty list leaves the row empty.
        removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            final int position = i;
            TextView tv = new TextView(getContext());
            tv.setTextColor(0xFF576B95);
            // The first name carries the heart and each later name a leading comma, so the likers
            // A, B and C read "♥ A, B, C".
            tv.setText((i == 0 ? "♥ " : ", ") + datas.get(i).getNickname());
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) onItemClickListener.onClick(position);
                }
            });
            addView(tv);
        }
    }
}
