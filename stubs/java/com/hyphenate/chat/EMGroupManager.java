// Stand-in for the Hyphenate chat SDK 3.x: groups of the in-memory cloud (those of the stand-in server's data.json and those created), and their members.
package com.hyphenate.chat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.EMError;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class EMGroupManager {

    public enum EMGroupStyle {
        EMGroupStylePrivateOnlyOwnerInvite,
        EMGroupStylePrivateMemberCanInvite,
        EMGroupStylePublicJoinNeedApproval,
        EMGroupStylePublicOpenJoin
    }

    private static final AtomicLong IDS = new AtomicLong(System.currentTimeMillis());

    private final EMClient client;
    private final Map<String, EMGroup> groups = new LinkedHashMap<>();

    EMGroupManager(EMClient client) {
        this.client = client;
        loadServerGroups();
    }

    /** The "groups" of the stand-in server's data.json, read from the working directory; members by chat name "fx" + user id. */
    private void loadServerGroups() {
        File data = new File("stubs/server/apiserver/data.json");
        if (!data.isFile()) {
            return;
        }
        try {
            JSONArray list = JSON.parseObject(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8)).getJSONArray("groups");
            for (int i = 0; i < list.size(); i++) {
                JSONObject g = list.getJSONObject(i);
                EMGroup group = new EMGroup(g.getString("group_emchat_id"), g.getString("group_name"), g.getString("group_about"), "fx" + g.getString("owner"));
                for (Object member : g.getJSONArray("members")) {
                    group.addMember("fx" + member);
                }
                groups.put(group.getGroupId(), group);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The groups live in memory, so they are always loaded. */
    public void loadAllGroups() {
    }

    /** The group, or null when the cloud has no group with this id. */
    public synchronized EMGroup getGroup(String groupId) {
        return groups.get(groupId);
    }

    /** The signed-in user owns the new group; the given members join at once. */
    public EMGroup createGroup(String groupName, String desc, String[] allMembers, String reason, EMGroupOptions option)
            throws HyphenateException {
        String owner = requireUser();
        EMGroup group = new EMGroup(String.valueOf(IDS.incrementAndGet()), groupName, desc, owner);
        if (allMembers != null) {
            for (String member : allMembers) {
                group.addMember(member);
            }
        }
        synchronized (this) {
            groups.put(group.getGroupId(), group);
        }
        return group;
    }

    public void asyncCreateGroup(final String groupName, final String desc, final String[] allMembers, final String reason,
                                 final EMGroupOptions option, final EMValueCallBack<EMGroup> callback) {
        client.runInBackground(() -> {
            EMGroup group;
            try {
                group = createGroup(groupName, desc, allMembers, reason, option);
            } catch (HyphenateException e) {
                callback.onError(e.getErrorCode(), e.getDescription());
                return;
            }
            callback.onSuccess(group);
        });
    }

    private String requireUser() throws HyphenateException {
        String user = client.getCurrentUser();
        if (user == null) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
        }
        return user;
    }
}
