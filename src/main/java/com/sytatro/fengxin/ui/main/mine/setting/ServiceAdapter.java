/*
 * Shows each customer-service account as a row of avatar and nickname, from a list the caller
 * replaces wholesale through addAllData; tapping a row starts ChatActivity for that account.
 */
package com.sytatro.fengxin.ui.main.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.util.XImage;

import java.util.ArrayList;
import java.util.List;

/** The customer-service accounts; a tap opens the chat with that account. */
public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.Holder> {
    private final Context context;
    private final List<ServiceBean> data = new ArrayList<>();

    public ServiceAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces rather than appends, copying into the adapter's own list so later changes to the
     * caller's list do not leak in. A null list fails in addAll after the old rows have already
     * been cleared.
     */
    public void addAllData(List<ServiceBean> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_service, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final ServiceBean bean = data.get(position);
        holder.name.setText(bean.getNickname());
        XImage.headImage(holder.head, bean.getUser_logo());
        // The listener is set on every bind, so a recycled row always opens the account now shown
        // in it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ChatActivity.class);
                // The chat is keyed by user_emchat_name under the "userId" extra, not by the
                // nickname.
                intent.putExtra("userId", bean.getUser_emchat_name());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView head;
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            head = itemView.findViewById(R.id.iv_service_head);
            name = itemView.findViewById(R.id.tv_service_name);
        }
    }
}
