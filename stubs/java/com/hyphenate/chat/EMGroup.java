// Stand-in for the Hyphenate chat SDK 3.x: a group kept by the in-memory cloud.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class EMGroup {
    private final String groupId;
    private final String groupName;
    private final String description;
    private final Set<String> members = new LinkedHashSet<>();

    EMGroup(String groupId, String groupName, String description, String owner) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.description = description;
        members.add(owner);
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getDescription() {
        return description;
    }

    /** All members, the owner first. */
    public synchronized List<String> getMembers() {
        return new ArrayList<>(members);
    }

    synchronized void addMember(String user) {
        members.add(user);
    }
}
