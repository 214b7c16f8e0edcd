// Stand-in for the Hyphenate chat SDK 3.x: groups created in the in-memory cloud, and their members.
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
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
    }

    /** The groups live in memory, so they are always loaded. */
    public void loadAllGroups() {
    }

    /** The groups the signed-in user belongs to. */
    public synchronized List<EMGroup> getAllGroups() {
        List<EMGroup> result = new ArrayList<>();
        String user = client.getCurrentUser();
        for (EMGroup group : groups.values()) {
            if (user != null && group.hasMember(user)) {
                result.add(group);
            }
        }
        return result;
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
