package com.hyphenate.chatuidemo;

import android.content.Context;

import com.hyphenate.chat.EMOptions;
import com.hyphenate.chatuidemo.parse.UserProfileManager;
import com.hyphenate.easeui.EaseUI;
import com.sytatro.fengxin.MyApplication;

/** The app's chat module: who is signed in to the chat, and their profile. */
public class DemoHelper {

    private static DemoHelper instance;

    private final UserProfileManager userProfileManager = new UserProfileManager();
    private String currentUserName;
    private DemoModel model;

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

    public DemoModel getModel() {
        if (model == null) {
            model = new DemoModel(MyApplication.getInstance());
        }
        return model;
    }

    public UserProfileManager getUserProfileManager() {
        return userProfileManager;
    }
}
