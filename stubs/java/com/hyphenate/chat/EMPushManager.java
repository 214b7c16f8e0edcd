// Stand-in for the Hyphenate chat SDK 3.x: the push display name of each user in the in-memory cloud.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

public class EMPushManager {
    private final EMClient client;
    private final Map<String, String> nicknames = new HashMap<>();

    EMPushManager(EMClient client) {
        this.client = client;
    }

    /** Sets the signed-in user's push display name; false when nobody is signed in. */
    public synchronized boolean updatePushNickname(String nickname) {
        String user = client.getCurrentUser();
        if (user == null) {
            return false;
        }
        nicknames.put(user, nickname);
        return true;
    }
}
