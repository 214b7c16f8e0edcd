// Stand-in for the EaseUI chat UI library: the marks of groups holding a message that mentions the signed-in user; nothing here sets a mark, and the app only clears one.
package com.hyphenate.easeui.model;

public class EaseAtMessageHelper {
    private static final EaseAtMessageHelper INSTANCE = new EaseAtMessageHelper();

    public static EaseAtMessageHelper get() {
        return INSTANCE;
    }

    public void removeAtMeGroup(String groupId) {
    }
}
