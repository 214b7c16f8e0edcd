/*
 * Shows a list of GroupBean rows, each with its name and a logo loaded through XImage. The caller
 * supplies the full list through addAllData and can register a listener that receives the tapped
 * row's position. The adapter keeps its own copy of the list, so the caller's list is not held.
 */
package com.sytatro.fengxin.ui.main.message.social;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.util.XImage;

import java.util.ArrayList;
import java.util.List;

/** Rows of the groups in common (logo and name); a tap reports the row's position. */
public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.Holder> {
    private final Context context;
    /**
     * The adapter owns this list and only refills it by copying, so later changes to the caller's
     * list are not seen.
     */
    private final List<GroupBean> list = new ArrayList<>();
    /**
     * The listener may stay null; taps are then ignored.
     */
    private OnConsentClickListener listener;

    public interface OnConsentClickListener {
        void onConsentCilck(int position);
    }

    public GroupAdapter(Context context) {
        this.context = context;
    }

    public void setOnConsentClickListener(OnConsentClickListener listener) {
        this.listener = listener;
    }

    /** Shows exactly the given list (the caller passes all pages loaded so far). */
    public void addAllData(List<GroupBean> data) {
        // Clearing before adding replaces the contents. For example, after 10 rows, passing the 20
        // rows of pages one and two shows 20 rows, not 30.
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_common_group, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        GroupBean bean = list.get(position);
        holder.name.setText(bean.getGroup_name());
        XImage.groupHeadImage(holder.logo, bean.getGroup_logo());
        // A new click listener is set on each bind, replacing the one left on the recycled row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The holder's current adapter position is read at tap time rather than the
                    // bound position, so the index is right even after rows shift. It can be
                    // RecyclerView.NO_POSITION (-1) while the row is being removed.
                    listener.onConsentCilck(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the logo and name views once per row view, so binding does not search the view tree
     * again.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView logo;
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.iv_group_logo);
            name = itemView.findViewById(R.id.tv_group_name);
        }
    }
}
