// Stand-in for the EaseUI chat UI library: a chat user as shown in lists, with this project's extra fields.
package com.hyphenate.easeui.domain;

import com.hyphenate.easeui.utils.EaseCommonUtils;

public class EaseUser {
    private final String username;
    private String nickname;
    private String avatar;
    private String initialLetter;
    private String name;
    private String user_id;
    private boolean ischecked;

    public EaseUser(String username) {
        this.username = username;
    }

    /** The chat user name. */
    public String getUsername() {
        return username;
    }

    /** The nickname, or the user name when no nickname is set. */
    public String getNickname() {
        return nickname != null ? nickname : username;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /** Worked out from the nickname on first use unless set. */
    public String getInitialLetter() {
        if (initialLetter == null) {
            EaseCommonUtils.setUserInitialLetter(this);
        }
        return initialLetter;
    }

    public void setInitialLetter(String initialLetter) {
        this.initialLetter = initialLetter;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** Not kept: the chat views here show the nickname. */
    public void setRemarkName(String remarkName) {
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public boolean isIschecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }
}
