// Stand-in for the EaseUI chat UI library: the A-Z/# index bar beside a contact list.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.easeui.domain.EaseUser;

/**
 * Touching a letter scrolls the list to its first EaseUser with that initial letter and shows the
 * letter in the sibling TextView with id floating_header while the finger is down.
 */
public class EaseSidebar extends View {
    private static final String[] SECTIONS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ListView listView;

    public EaseSidebar(Context context) {
        super(context);
        init();
    }

    public EaseSidebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setColor(0xFF8C8C8C);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = getHeight() / (float) SECTIONS.length;
        paint.setTextSize(Math.min(itemHeight * 0.8f, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics())));
        for (int i = 0; i < SECTIONS.length; i++) {
            canvas.drawText(SECTIONS[i], getWidth() / 2f, itemHeight * i + itemHeight / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        TextView header = floatingHeader();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                String section = sectionAt(event.getY());
                if (header != null) {
                    header.setText(section);
                    header.setVisibility(View.VISIBLE);
                }
                setBackgroundColor(0x22000000);
                scrollTo(section);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (header != null) {
                    header.setVisibility(View.GONE);
                }
                setBackgroundColor(Color.TRANSPARENT);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private String sectionAt(float y) {
        int index = (int) (y / getHeight() * SECTIONS.length);
        return SECTIONS[Math.max(0, Math.min(SECTIONS.length - 1, index))];
    }

    private void scrollTo(String section) {
        ListAdapter adapter = listView == null ? null : listView.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            // Here the row is found by scanning the items for an EaseUser with this initial
            // letter. The library's sidebar instead asks the adapter, as a SectionIndexer, for the
            // section's position.
            if (item instanceof EaseUser && section.equals(((EaseUser) item).getInitialLetter())) {
                listView.setSelection(i);
                return;
            }
        }
    }

    private TextView floatingHeader() {
        int id = getResources().getIdentifier("floating_header", "id", getContext().getPackageName());
        View parent = (View) getParent();
        return id == 0 || parent == null ? null : (TextView) parent.findViewById(id);
    }
}
