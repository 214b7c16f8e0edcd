package com.hyphenate.chatuidemo;

import android.content.Context;

import com.hyphenate.chat.EMOptions;
import com.hyphenate.chatuidemo.parse.UserProfileManager;
import com.hyphenate.easeui.EaseUI;

/** The app's chat module: who is signed in to the chat, and their profile. */
public class DemoHelper {

    private static DemoHelper instance;

    private final UserProfileManager userProfileManager = new UserProfileManager();
    private String currentUserName;
    private static String groupInfoJson;
    private final java.util.Map<String, com.hyphenate.easeui.domain.EaseUser> contacts = new java.util.HashMap<>();

    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    /** Starts the chat SDK and its UI library for the app. */
    public void init(Context context) {
        EMOptions options = new EMOptions();
        options.setAutoLogin(true);
        EaseUI.getInstance().init(context, options);
    }

    public void setCurrentUserName(String username) {
        currentUserName = username;
    }

    /** The cached group names and logos (JSON object: group id to {group_name, group_logo}), null when none. */
    public static String getUserConnectGroupJson() {
        return groupInfoJson;
    }

    public static void saveGroupSingleInfo(String groupId, String name, String logo) {
        com.alibaba.fastjson.JSONObject all = groupInfoJson == null ? new com.alibaba.fastjson.JSONObject() : com.alibaba.fastjson.JSON.parseObject(groupInfoJson);
        com.alibaba.fastjson.JSONObject one = new com.alibaba.fastjson.JSONObject();
        one.put("group_name", name);
        one.put("group_logo", logo);
        all.put(groupId, one);
        groupInfoJson = all.toJSONString();
    }

    /** Keeps a user's nickname and avatar for the chat screens. */
    public void saveContact(com.hyphenate.easeui.domain.EaseUser user) {
        contacts.put(user.getUsername(), user);
    }

    public UserProfileManager getUserProfileManager() {
        return userProfileManager;
    }
}
