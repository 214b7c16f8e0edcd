package com.hyphenate.chatuidemo.parse;

import com.sytatro.fengxin.ui.main.login.LoginBean;
import com.sytatro.fengxin.util.AccountUtils;

/** The signed-in chat user's own nickname and avatar; until set in this run, those of the cached app user. */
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
        LoginBean user = AccountUtils.getUser();
        return nickName != null || user == null ? nickName : user.getNickname();
    }

    public String getCurrentUserAvatar() {
        LoginBean user = AccountUtils.getUser();
        return avatar != null || user == null ? avatar : user.getUser_logo_thumb();
    }
}
