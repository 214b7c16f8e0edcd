// Stand-in for the EaseUI chat UI library: a list adapter of EaseUsers binding the views "avatar", "name" and "header" of its row layout.
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;

/**
 * The row shows the nickname and the avatar URL; "header" shows the initial letter on the first
 * row of each letter and is hidden on the others.
 */
public class EaseContactAdapter extends ArrayAdapter<EaseUser> {
    protected Context context;
    private final int res;

    public EaseContactAdapter(Context context, int resource, List<EaseUser> objects) {
        super(context, resource, objects);
        this.context = context;
        this.res = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(res, parent, false);
        EaseUser user = getItem(position);
        TextView header = (TextView) find(view, "header");
        if (header != null) {
            String letter = user.getInitialLetter();
            if (position == 0 || !letter.equals(getItem(position - 1).getInitialLetter())) {
                header.setText(letter);
                header.setVisibility(View.VISIBLE);
            } else {
                header.setVisibility(View.GONE);
            }
        }
        TextView name = (TextView) find(view, "name");
        if (name != null) {
            name.setText(user.getNickname());
        }
        ImageView avatar = (ImageView) find(view, "avatar");
        if (avatar != null) {
            Glide.with(context).load(user.getAvatar()).into(avatar);
        }
        return view;
    }

    private View find(View row, String idName) {
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        return id == 0 ? null : row.findViewById(id);
    }
}
