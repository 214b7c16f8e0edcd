package com.hyphenate.chatuidemo;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.chatuidemo.parse.UserProfileManager;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.tencent.mmkv.MMKV;

import java.util.Hashtable;
import java.util.Map;

/**
 * The app's chat module: who is signed in to the chat, their profile, the contacts known to the
 * chat views, and the name and logo of each group the user has chatted in (kept as one JSON object
 * in MMKV: group id to {group_name, group_logo}).
 */
public class DemoHelper {

    private static final String KEY_GROUP_JSON = "USERCONNECTGROUPJSON";

    private static DemoHelper instance;

    private final UserProfileManager userProfileManager = new UserProfileManager();
    private final Map<String, EaseUser> contactList = new Hashtable<>();
    private DemoModel demoModel;
    private String currentUserName;

    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    /** Starts the chat SDK and its UI library for the app; chat views get names and avatars from here. */
    public void init(Context context) {
        EMOptions options = new EMOptions();
        options.setAutoLogin(true);
        EaseUI.getInstance().init(context, options);
        demoModel = new DemoModel(context);
        contactList.clear();
        EaseUI.getInstance().setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {
            @Override
            public EaseUser getUser(String username) {
                return getUserInfo(username);
            }
        });
    }

    /** A contact, the signed-in user, or a group from the group cache; null when unknown. */
    private EaseUser getUserInfo(String username) {
        EaseUser user = contactList.get(username);
        if (user != null) {
            return user;
        }
        if (username.equals(EMClient.getInstance().getCurrentUser())) {
            EaseUser me = new EaseUser(username);
            me.setNickname(userProfileManager.getCurrentUserNickName());
            me.setAvatar(userProfileManager.getCurrentUserAvatar());
            return me;
        }
        JSONObject group = JSON.parseObject(getUserConnectGroupJson()).getJSONObject(username);
        if (group == null) {
            return null;
        }
        EaseUser groupUser = new EaseUser(username);
        groupUser.setNickname(group.getString("group_name"));
        groupUser.setAvatar(group.getString("group_logo"));
        return groupUser;
    }

    public void setCurrentUserName(String username) {
        currentUserName = username;
    }

    public UserProfileManager getUserProfileManager() {
        return userProfileManager;
    }

    public DemoModel getModel() {
        return demoModel;
    }

    /** The contacts by chat user name. */
    public Map<String, EaseUser> getContactList() {
        return contactList;
    }

    public void saveContact(EaseUser user) {
        contactList.put(user.getUsername(), user);
    }

    /** The group cache as a JSON object text; empty before any group was saved. */
    public static String getUserConnectGroupJson() {
        String json = MMKV.defaultMMKV().decodeString(KEY_GROUP_JSON);
        return json == null ? "{}" : json;
    }

    /** Keeps the group's name and logo in the group cache, replacing what was kept for it. */
    public static void saveGroupSingleInfo(String groupId, String name, String logo) {
        JSONObject groups = JSON.parseObject(getUserConnectGroupJson());
        JSONObject group = new JSONObject();
        group.put("group_name", name);
        group.put("group_logo", logo);
        groups.put(groupId, group);
        MMKV.defaultMMKV().encode(KEY_GROUP_JSON, groups.toJSONString());
    }
}
