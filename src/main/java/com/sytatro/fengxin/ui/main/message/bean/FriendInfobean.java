/*
 * Carries another user's profile and relationship flags between the search and the profile
 * screens. It implements Serializable so SearchUserActivity can put the whole object into an
 * Intent extra. The fields are set and read through plain accessors, with no checks.
 */
package com.sytatro.fengxin.ui.main.message.bean;

import java.io.Serializable;
import java.util.List;

/** A user's profile as seen by the signed-in user (getInfo, searchUser). friend_state: 0 friend, 1/2 stranger, 3 self. */
public class FriendInfobean implements Serializable {
    private String user_id;
    private String user_emchat_name;
    private String user_logo_thumb;
    private String nickname;
    private String alias;
    private String user_name;
    private String user_address;
    private String gender;
    /**
     * An int that is never set stays 0, which SearchUserActivity treats as a friend and routes to
     * the friend profile.
     */
    private int friend_state;
    /**
     * The image list holds plain strings, the element type DynamicImgAdapter takes. The getter
     * returns the stored list itself, so a caller's changes to it show in the bean.
     */
    private List<String> community_image;
    private String user_signature;
    private String source;
    /**
     * The count is stored as received; it is not derived from any group list held in this class.
     */
    private int common_group_count;
    /**
     * These three flags are kept as raw ints; nothing in this class interprets their values.
     */
    private int is_black;
    private int no_let_see;
    private int no_see;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_emchat_name() {
        return user_emchat_name;
    }

    public void setUser_emchat_name(String user_emchat_name) {
        this.user_emchat_name = user_emchat_name;
    }

    public String getUser_logo_thumb() {
        return user_logo_thumb;
    }

    public void setUser_logo_thumb(String user_logo_thumb) {
        this.user_logo_thumb = user_logo_thumb;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_address() {
        return user_address;
    }

    public void setUser_address(String user_address) {
        this.user_address = user_address;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getFriend_state() {
        return friend_state;
    }

    public void setFriend_state(int friend_state) {
        this.friend_state = friend_state;
    }

    public List<String> getCommunity_image() {
        return community_image;
    }

    public void setCommunity_image(List<String> community_image) {
        this.community_image = community_image;
    }

    public String getUser_signature() {
        return user_signature;
    }

    public void setUser_signature(String user_signature) {
        this.user_signature = user_signature;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getCommon_group_count() {
        return common_group_count;
    }

    public void setCommon_group_count(int common_group_count) {
        this.common_group_count = common_group_count;
    }

    public int getIs_black() {
        return is_black;
    }

    public void setIs_black(int is_black) {
        this.is_black = is_black;
    }

    public int getNo_let_see() {
        return no_let_see;
    }

    public void setNo_let_see(int no_let_see) {
        this.no_let_see = no_let_see;
    }

    public int getNo_see() {
        return no_see;
    }

    public void setNo_see(int no_see) {
        this.no_see = no_see;
    }
}
