// Stand-in for the EaseUI chat UI library: its entry point, holding the user profile provider; no chat view here shows custom emoticons, so their provider is not kept.
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.Map;

public class EaseUI {
    private static final EaseUI INSTANCE = new EaseUI();

    private volatile EaseUserProfileProvider userProfileProvider;

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    /** Starts the chat client (EMClient.init). */
    public boolean init(Context context, EMOptions options) {
        EMClient.getInstance().init(context, options);
        return true;
    }

    public void setEmojiconInfoProvider(EaseEmojiconInfoProvider provider) {
    }

    public void setUserProfileProvider(EaseUserProfileProvider provider) {
        this.userProfileProvider = provider;
    }

    public EaseUserProfileProvider getUserProfileProvider() {
        return userProfileProvider;
    }

    /** Resolves custom emoticons by identity code. */
    public interface EaseEmojiconInfoProvider {
        EaseEmojicon getEmojiconInfo(String emojiconIdentityCode);

        Map<String, Object> getTextEmojiconMapping();
    }

    /** Resolves a chat user name to the nickname and avatar shown in chat views; null when unknown. */
    public interface EaseUserProfileProvider {
        EaseUser getUser(String username);
    }
}
