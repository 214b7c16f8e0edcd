package com.sytatro.fengxin.util;

import com.alibaba.fastjson.JSON;
import com.sytatro.fengxin.ui.main.login.LoginBean;
import com.tencent.mmkv.MMKV;

/** The signed-in user: the LoginBean that the server answered, cached in MMKV; token and id come from it. */
public class AccountUtils {

    private static final String KEY_USER = "userCache";

    public static LoginBean getUser() {
        String json = MMKV.defaultMMKV().decodeString(KEY_USER);
        return json == null ? null : JSON.parseObject(json, LoginBean.class);
    }

    public static void saveUserCache(LoginBean user) {
        MMKV.defaultMMKV().encode(KEY_USER, user == null ? null : JSON.toJSONString(user));
    }

    public static String getUserToken() {
        LoginBean user = getUser();
        return user == null ? null : user.getToken();
    }

    public static String getUserId() {
        LoginBean user = getUser();
        return user == null ? null : user.getUser_id();
    }
}
