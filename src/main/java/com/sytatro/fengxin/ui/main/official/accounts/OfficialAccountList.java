/*
 * Keeps the full account list and a filtered copy, and a built-in BaseAdapter draws only the
 * filtered copy. init replaces the full list, and filter rebuilds the copy from it. Because init
 * reapplies the last filter, typed search text survives a reload. getAccount reads the filtered
 * copy, matching the positions the list shows.
 */
package com.sytatro.fengxin.ui.main.official.accounts;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.easeui.widget.EaseImageView;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.util.XImage;

import java.util.ArrayList;
import java.util.List;

/** The list of followed official accounts (logo, name, intro), narrowed by a filter on the name. */
public class OfficialAccountList extends ListView {

    private final List<OfficialAccountBean> all = new ArrayList<>();
    private final List<OfficialAccountBean> shown = new ArrayList<>();
    /**
     * Starts empty so the first init shows every account.
     */
    private String filter = "";

    public OfficialAccountList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return shown.size();
            }

            @Override
            public OfficialAccountBean getItem(int position) {
                return shown.get(position);
            }

            @Override
            public long getItemId(int position) {
                // Ids are positions in the filtered list, so they change whenever the filter does.
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder;
                // Rows are inflated once and reused; the holder is kept as the view's tag, and the
                // fixed setup below runs only at inflation.
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account, parent, false);
                    holder = new ViewHolder(convertView);
                    holder.avatarIv.setShapeType(2);
                    holder.stateTv.setVisibility(View.GONE);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                OfficialAccountBean bean = shown.get(position);
                XImage.loadImage(holder.avatarIv, bean.getLogo());
                holder.nameTv.setText(bean.getName());
                holder.introTv.setText(bean.getDes());
                return convertView;
            }
        });
    }

    public void init(List<OfficialAccountBean> accounts) {
        all.clear();
        // null is treated as no accounts.
        if (accounts != null) {
            all.addAll(accounts);
        }
        filter(filter);
    }

    /** Shows the accounts whose name contains the text (all for ""). */
    public void filter(CharSequence text) {
        // The text is trimmed, so "  Tech " and "Tech" filter alike; a null text would fail on
        // toString.
        filter = text.toString().trim();
        shown.clear();
        for (OfficialAccountBean bean : all) {
            // Matching is a case-sensitive substring test: with filter "Tech", "Tech Daily" stays
            // and "tech news" drops. An account with no name shows only when the filter is empty.
            if (TextUtils.isEmpty(filter) || (bean.getName() != null && bean.getName().contains(filter))) {
                shown.add(bean);
            }
        }
        ((BaseAdapter) getAdapter()).notifyDataSetChanged();
    }

    /**
     * position is in the filtered list, as the click listener receives it.
     */
    public OfficialAccountBean getAccount(int position) {
        return shown.get(position);
    }

    static class ViewHolder {
        @BindView(R.id.avatar_iv)
        EaseImageView avatarIv;
        @BindView(R.id.state_tv)
        TextView stateTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.intro_tv)
        TextView introTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
