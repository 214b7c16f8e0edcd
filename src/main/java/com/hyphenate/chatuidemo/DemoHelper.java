package com.hyphenate.chatuidemo;

import android.content.Context;

import com.hyphenate.chat.EMOptions;
import com.hyphenate.chatuidemo.parse.UserProfileManager;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.Hashtable;
import java.util.Map;

/** The app's chat module: who is signed in to the chat, and their profile. */
public class DemoHelper {

    private static DemoHelper instance;

    private final UserProfileManager userProfileManager = new UserProfileManager();
    private String currentUserName;
    private final Map<String, EaseUser> contactList = new Hashtable<>();
    private static final Map<String, String[]> groupInfo = new Hashtable<>();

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

    public UserProfileManager getUserProfileManager() {
        return userProfileManager;
    }

    /** The chat module's contacts by chat user name. */
    public Map<String, EaseUser> getContactList() {
        return contactList;
    }

    public void saveContact(EaseUser user) {
        contactList.put(user.getUsername(), user);
    }

    /** Keeps a group's name and logo for the chat screens: {name, logo} by group id. */
    public static void saveGroupSingleInfo(String groupId, String name, String logo) {
        groupInfo.put(groupId, new String[]{name, logo});
    }
}
