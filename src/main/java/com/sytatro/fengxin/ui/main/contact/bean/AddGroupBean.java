/*
 * Holds one group's data in fields named after the server's JSON keys, with one nested
 * HeadSculptureBean per member. GroupMembersActivity reads user_emchat_name as the owner's chat
 * name and head_sculpture as the member list, and it matches each member's chat name against the
 * owner's. Both classes implement Serializable so the object can be put in an Intent extra. For
 * that to keep working, every field type, including the list's element type, must stay
 * serializable.
 */
package com.sytatro.fengxin.ui.main.contact.bean;

import java.io.Serializable;
import java.util.List;

/** A group as get_group_info answers it; travels as the extra "groupData". */
public class AddGroupBean implements Serializable {
    private String group_id;
    private String group_emchat_id;
    private String group_name;
    private String group_logo;
    private String group_about;
    /**
     * The owner's chat name; GroupMembersActivity leaves the member with this name out of its
     * list.
     */
    private String user_emchat_name;
    private String reward_user_id;
    private String is_auther;
    private String is_protect;
    /**
     * The only primitive field, so it reads 0 rather than null when it was never set.
     */
    private int open_nearby;
    private String stopper;
    /**
     * Null until set; GroupMembersActivity.load iterates over it directly.
     */
    private List<HeadSculptureBean> head_sculpture;

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getGroup_emchat_id() {
        return group_emchat_id;
    }

    public void setGroup_emchat_id(String group_emchat_id) {
        this.group_emchat_id = group_emchat_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getGroup_logo() {
        return group_logo;
    }

    public void setGroup_logo(String group_logo) {
        this.group_logo = group_logo;
    }

    public String getGroup_about() {
        return group_about;
    }

    public void setGroup_about(String group_about) {
        this.group_about = group_about;
    }

    public String getUser_emchat_name() {
        return user_emchat_name;
    }

    public void setUser_emchat_name(String user_emchat_name) {
        this.user_emchat_name = user_emchat_name;
    }

    public String getReward_user_id() {
        return reward_user_id;
    }

    public void setReward_user_id(String reward_user_id) {
        this.reward_user_id = reward_user_id;
    }

    public String getIs_auther() {
        return is_auther;
    }

    public void setIs_auther(String is_auther) {
        this.is_auther = is_auther;
    }

    public String getIs_protect() {
        return is_protect;
    }

    public void setIs_protect(String is_protect) {
        this.is_protect = is_protect;
    }

    public int getOpen_nearby() {
        return open_nearby;
    }

    public void setOpen_nearby(int open_nearby) {
        this.open_nearby = open_nearby;
    }

    public String getStopper() {
        return stopper;
    }

    public void setStopper(String stopper) {
        this.stopper = stopper;
    }

    public List<HeadSculptureBean> getHead_sculpture() {
        return head_sculpture;
    }

    public void setHead_sculpture(List<HeadSculptureBean> head_sculpture) {
        this.head_sculpture = head_sculpture;
    }

    /**
     * Static, so an instance serializes without an enclosing AddGroupBean.
     */
    public static class HeadSculptureBean implements Serializable {
        /**
         * Compared with the group's owner name to drop the owner from member lists, and sent as
         * user_emchat_name in the ownership transfer request.
         */
        private String user_emchat_name;
        private String nickname;
        private String is_manager;
        private String user_logo_thumb;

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

        public String getIs_manager() {
            return is_manager;
        }

        public void setIs_manager(String is_manager) {
            this.is_manager = is_manager;
        }

        public String getUser_logo_thumb() {
            return user_logo_thumb;
        }

        public void setUser_logo_thumb(String user_logo_thumb) {
            this.user_logo_thumb = user_logo_thumb;
        }
    }
}
