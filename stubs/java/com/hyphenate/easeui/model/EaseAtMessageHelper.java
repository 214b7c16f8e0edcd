// Stand-in for the EaseUI chat UI library: remembers the groups holding a message that mentions the signed-in user.
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A group message mentions the user when its String attribute "em_at_list" is "ALL" or a JSON
 * array holding the user's name.
 */
public class EaseAtMessageHelper {
    private static final EaseAtMessageHelper INSTANCE = new EaseAtMessageHelper();
    private final Set<String> atMeGroups = new HashSet<>();

    public static EaseAtMessageHelper get() {
        return INSTANCE;
    }

    public synchronized void parseMessages(List<EMMessage> messages) {
        String me = EMClient.getInstance().getCurrentUser();
        for (EMMessage message : messages) {
            if (message.getChatType() != EMMessage.ChatType.GroupChat || me == null) {
                continue;
            }
            String atList = message.getStringAttribute("em_at_list", null);
            if (atList != null && ("ALL".equals(atList) || atList.contains("\"" + me + "\""))) {
                atMeGroups.add(message.getTo());
            }
        }
    }

    public synchronized boolean hasAtMeMsg(String groupId) {
        return atMeGroups.contains(groupId);
    }

    public synchronized void removeAtMeGroup(String groupId) {
        atMeGroups.remove(groupId);
    }
}
