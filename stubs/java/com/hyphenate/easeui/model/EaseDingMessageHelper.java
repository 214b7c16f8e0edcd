// Stand-in for the EaseUI chat UI library: group read-receipt ("ding") acks; the in-memory chat client sends none, so there is nothing to drop.
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMConversation;

public class EaseDingMessageHelper {
    private static final EaseDingMessageHelper INSTANCE = new EaseDingMessageHelper();

    public static EaseDingMessageHelper get() {
        return INSTANCE;
    }

    /** Drops the read acks kept for the conversation's messages; none are kept by this stand-in. */
    public void delete(EMConversation conversation) {
    }
}
