// Stand-in for the EaseUI chat UI library: nickname and avatar of a chat user, from EaseUI's user profile provider.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

public class EaseUserUtils {

    /** The profile from EaseUI's user profile provider, or null. */
    public static EaseUser getUserInfo(String username) {
        EaseUI.EaseUserProfileProvider provider = EaseUI.getInstance().getUserProfileProvider();
        return provider == null || username == null ? null : provider.getUser(username);
    }

    /** Loads the user's avatar URL with Glide; clears the view when the user has none. */
    public static void setUserAvatar(Context context, String username, ImageView imageView) {
        EaseUser user = getUserInfo(username);
        Glide.with(context).load(user != null ? user.getAvatar() : null).into(imageView);
    }

    /** Shows the user's nickname, or the user name when none is known. */
    public static void setUserNick(String username, TextView textView) {
        EaseUser user = getUserInfo(username);
        textView.setText(user != null ? user.getNickname() : username);
    }
}
