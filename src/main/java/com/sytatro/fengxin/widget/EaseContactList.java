/*
 * Wraps a full-size ListView whose EaseContactAdapter is created in init over the caller's list.
 * init must be called before refresh or getListView's adapter is used, since the adapter exists
 * only from then on. refresh only notifies the adapter, so changes must be made to that same list
 * object for them to show.
 */
package com.sytatro.fengxin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.sytatro.fengxin.R;
import com.hyphenate.easeui.adapter.EaseContactAdapter;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;

/** The contact list: one ListView over the list given to init; refresh() shows that list again after it changed. */
public class EaseContactList extends FrameLayout {
    private final ListView listView;
    private EaseContactAdapter adapter;

    public EaseContactList(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void init(List<EaseUser> contactList) {
        // Each init builds a new adapter, replacing any earlier one.
        adapter = new EaseContactAdapter(getContext(), R.layout.ease_row_contact, contactList);
        listView.setAdapter(adapter);
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    public ListView getListView() {
        return listView;
    }
}
