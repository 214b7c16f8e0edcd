// Stand-in for the EaseUI chat UI library: base of a chat message row (a LinearLayout holding the row layout the subclass inflates).
package com.hyphenate.easeui.widget.chatrow;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The constructor calls onInflateView, looks up the common views of the row layout by id name
 * (timestamp, iv_userhead, tv_userid, bubble, progress_bar, msg_status, tv_ack, tv_delivered; any of
 * them may be missing) and calls onFindViewById. setUpView binds a message: time, avatar, nickname,
 * send state, then onSetUpView; when the message's send status changes, onViewUpdate runs on the
 * main thread. A tap on the bubble goes to the listener given to setUpView.
 */
public abstract class EaseChatRow extends LinearLayout {
    private static final long TIME_GAP = 5 * 60 * 1000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected LayoutInflater inflater;
    protected Context context;
    protected BaseAdapter adapter;
    protected EMMessage message;
    protected int position;
    protected Activity activity;

    protected TextView timeStampView;
    protected ImageView userAvatarView;
    protected View bubbleLayout;
    protected TextView usernickView;
    protected ProgressBar progressBar;
    protected ImageView statusView;
    protected TextView ackedView;
    protected TextView deliveredView;
    protected MessageListItemClickListener itemClickListener;

    /** What the message list does when a row's bubble is tapped. */
    public interface MessageListItemClickListener {
        void onBubbleClick(EMMessage message);
    }

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        setOrientation(VERTICAL);
        this.context = context;
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.inflater = LayoutInflater.from(context);
        onInflateView();
        timeStampView = (TextView) find("timestamp");
        userAvatarView = (ImageView) find("iv_userhead");
        bubbleLayout = find("bubble");
        usernickView = (TextView) find("tv_userid");
        progressBar = (ProgressBar) find("progress_bar");
        statusView = (ImageView) find("msg_status");
        ackedView = (TextView) find("tv_ack");
        deliveredView = (TextView) find("tv_delivered");
        onFindViewById();
    }

    private View find(String idName) {
        int id = getResources().getIdentifier(idName, "id", context.getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    /** Binds the row to a message (rows are reused by the list). */
    public void setUpView(final EMMessage message, int position, MessageListItemClickListener itemClickListener) {
        this.message = message;
        this.position = position;
        this.itemClickListener = itemClickListener;
        setUpBaseView();
        if (bubbleLayout != null && itemClickListener != null) {
            bubbleLayout.setOnClickListener(v -> itemClickListener.onBubbleClick(message));
        }
        onSetUpView();
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                updateView(message);
            }

            @Override
            public void onError(int code, String error) {
                updateView(message);
            }

            @Override
            public void onProgress(int progress, String status) {
                updateView(message);
            }
        });
    }

    /** Runs onViewUpdate on the main thread. */
    public void updateView(final EMMessage msg) {
        MAIN.post(() -> onViewUpdate(msg));
    }

    private void setUpBaseView() {
        if (timeStampView != null) {
            EMMessage previous = position > 0 && position - 1 < adapter.getCount()
                    && adapter.getItem(position - 1) instanceof EMMessage ? (EMMessage) adapter.getItem(position - 1) : null;
            if (previous == null || message.getMsgTime() - previous.getMsgTime() > TIME_GAP) {
                timeStampView.setText(timeText(message.getMsgTime()));
                timeStampView.setVisibility(View.VISIBLE);
            } else {
                timeStampView.setVisibility(View.GONE);
            }
        }
        boolean sent = message.direct() == EMMessage.Direct.SEND;
        String user = sent ? EMClient.getInstance().getCurrentUser() : message.getFrom();
        if (userAvatarView != null) {
            EaseUserUtils.setUserAvatar(context, user, userAvatarView);
        }
        if (usernickView != null) {
            EaseUserUtils.setUserNick(user, usernickView);
            usernickView.setVisibility(!sent && message.getChatType() != EMMessage.ChatType.Chat ? View.VISIBLE : View.GONE);
        }
        if (ackedView != null) {
            ackedView.setVisibility(View.GONE);
        }
        if (deliveredView != null) {
            deliveredView.setVisibility(View.GONE);
        }
        if (sent) {
            if (progressBar != null) {
                progressBar.setVisibility(message.status() == EMMessage.Status.INPROGRESS ? View.VISIBLE : View.GONE);
            }
            if (statusView != null) {
                statusView.setVisibility(message.status() == EMMessage.Status.FAIL ? View.VISIBLE : View.GONE);
            }
        }
    }

    private static String timeText(long time) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        Calendar now = Calendar.getInstance();
        boolean today = then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
        return new SimpleDateFormat(today ? "HH:mm" : "yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }

    /** Inflates the row layout into this view. */
    protected abstract void onInflateView();

    /** Looks up the subclass's own views. */
    protected abstract void onFindViewById();

    /** Called on the main thread when the message's send status changes. */
    protected abstract void onViewUpdate(EMMessage msg);

    /** Binds the subclass's own views to {@link #message}. */
    protected abstract void onSetUpView();
}
