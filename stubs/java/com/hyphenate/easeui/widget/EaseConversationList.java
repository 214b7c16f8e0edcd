// Stand-in for the EaseUI chat UI library: a ListView of conversations (avatar, name, last message, time, unread count), rows built in code.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Shows the list given to {@link #init}; the owner changes that list and calls {@link #refresh}.
 * One-to-one rows show the user's nickname and avatar (EaseUI's user profile provider), group rows
 * the name the profile provider gives for the group id, else the chat client's group name, else the id.
 */
public class EaseConversationList extends ListView {
    private List<EMConversation> conversations;
    private ConversationAdapter adapter;

    public EaseConversationList(Context context) {
        super(context);
    }

    public EaseConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(List<EMConversation> conversationList) {
        conversations = conversationList;
        adapter = new ConversationAdapter();
        setAdapter(adapter);
    }

    /** The conversation at this position, or null. */
    public EMConversation getItem(int position) {
        return conversations != null && position >= 0 && position < conversations.size() ? conversations.get(position) : null;
    }

    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static class RowViews {
        EaseImageView avatar;
        TextView name;
        TextView time;
        TextView message;
        TextView unread;
    }

    private class ConversationAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public EMConversation getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are built in code by buildRow; the library inflates its own row layout resource
            // instead.
            View row = convertView != null ? convertView : buildRow();
            RowViews views = (RowViews) row.getTag();
            EMConversation conversation = getItem(position);
            String id = conversation.conversationId();
            if (conversation.isGroup()) {
                EMGroup group = EMClient.getInstance().groupManager().getGroup(id);
                EaseUser info = EaseUserUtils.getUserInfo(id);
                views.name.setText(info != null ? info.getNickname()
                        : group != null && !TextUtils.isEmpty(group.getGroupName()) ? group.getGroupName() : id);
            } else {
                EaseUserUtils.setUserNick(id, views.name);
            }
            // Group rows also get an avatar looked up by the group id through the user profile
            // provider; the library shows a fixed group icon for group rows instead.
            EaseUserUtils.setUserAvatar(getContext(), id, views.avatar);
            EMMessage last = conversation.getLastMessage();
            views.message.setText(last != null ? EaseCommonUtils.getMessageDigest(last, getContext()) : "");
            views.time.setText(last != null ? timeText(last.getMsgTime()) : "");
            int unread = conversation.getUnreadMsgCount();
            views.unread.setText(unread > 99 ? "99+" : String.valueOf(unread));
            views.unread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            return row;
        }

        private View buildRow() {
            Context context = getContext();
            RowViews views = new RowViews();
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(12), dp(10), dp(12), dp(10));

            views.avatar = new EaseImageView(context);
            views.avatar.setShapeType(2);
            views.avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            views.avatar.setBackgroundColor(0xFFE0E0E0);
            row.addView(views.avatar, new LinearLayout.LayoutParams(dp(48), dp(48)));

            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams textsParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            textsParams.leftMargin = dp(12);
            row.addView(texts, textsParams);

            LinearLayout top = new LinearLayout(context);
            top.setGravity(Gravity.CENTER_VERTICAL);
            texts.addView(top);
            views.name = text(context, 16, Color.BLACK);
            top.addView(views.name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            views.time = text(context, 12, 0xFF888888);
            top.addView(views.time);

            LinearLayout bottom = new LinearLayout(context);
            bottom.setGravity(Gravity.CENTER_VERTICAL);
            bottom.setPadding(0, dp(4), 0, 0);
            texts.addView(bottom);
            views.message = text(context, 14, 0xFF888888);
            bottom.addView(views.message, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            views.unread = text(context, 12, Color.WHITE);
            views.unread.setGravity(Gravity.CENTER);
            views.unread.setMinWidth(dp(18));
            views.unread.setPadding(dp(4), 0, dp(4), 0);
            GradientDrawable badge = new GradientDrawable();
            badge.setColor(0xFFF44336);
            badge.setCornerRadius(dp(9));
            views.unread.setBackground(badge);
            bottom.addView(views.unread, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(18)));

            row.setTag(views);
            return row;
        }

        private TextView text(Context context, int sp, int color) {
            TextView view = new TextView(context);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            view.setTextColor(color);
            view.setSingleLine(true);
            view.setEllipsize(TextUtils.TruncateAt.END);
            return view;
        }
    }

    private static String timeText(long time) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        Calendar now = Calendar.getInstance();
        boolean today = then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
        return new SimpleDateFormat(today ? "HH:mm" : "MM-dd", Locale.getDefault()).format(new Date(time));
    }
}
