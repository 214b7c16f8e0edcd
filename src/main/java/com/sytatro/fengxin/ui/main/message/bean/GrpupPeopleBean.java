/*
 * Wraps a group's member list under data, each member holding identity fields from the server plus
 * two fields the screen fills itself. The outer list stays null until set.
 */
package com.sytatro.fengxin.ui.main.message.bean;

import java.util.List;

/** The reply of Group/getGroupMemberList: the group's members. */
public class GrpupPeopleBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** A member; user_money and ischecked are the screen's own state (amount set, ticked). */
    public static class DataBean {
        private String user_emchat_name;
        private String nickname;
        private String user_logo_thumb;
        private String user_id;
        /**
         * The amount is kept as text, so the screen parses it before doing any arithmetic.
         */
        private String user_money;
        /**
         * A boolean starts as false, so every member begins unticked until the screen sets it.
         */
        private boolean ischecked;

        public String getUser_emchat_name() {
            return user_emchat_name;
        }

        public void setUser_emchat_name(String user_emchat_name) {
            this.user_emchat_name = user_emchat_name;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUser_logo_thumb() {
            return user_logo_thumb;
        }

        public void setUser_logo_thumb(String user_logo_thumb) {
            this.user_logo_thumb = user_logo_thumb;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_money() {
            return user_money;
        }

        public void setUser_money(String user_money) {
            this.user_money = user_money;
        }

        public boolean isIschecked() {
            return ischecked;
        }

        public void setIschecked(boolean ischecked) {
            this.ischecked = ischecked;
        }
    }
}
