package com.sytatro.fengxin.ui.main.redpacket.bean;

import java.io.Serializable;

/** One chosen receiver of a group red packet (passed between the sender and the picker). */
public class CanRecieveUserInfo implements Serializable {
    private String userId;
    private String avatar;
    private String nickname;

    public CanRecieveUserInfo(String userId, String avatar, String nickname) {
        this.userId = userId;
        this.avatar = avatar;
        this.nickname = nickname;
    }

    public String getUserId() {
        return userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }
}
