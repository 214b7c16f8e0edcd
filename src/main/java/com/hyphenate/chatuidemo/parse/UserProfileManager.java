package com.hyphenate.chatuidemo.parse;

/** The signed-in chat user's own nickname and avatar. */
public class UserProfileManager {

    private String nickName;
    private String avatar;

    public void updateCurrentUserNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setCurrentUserAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCurrentUserNickName() {
        return nickName;
    }

    public String getCurrentUserAvatar() {
        return avatar;
    }
}
