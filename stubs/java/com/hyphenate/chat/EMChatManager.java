// Stand-in for the Hyphenate chat SDK 3.x: conversations of each user kept by the in-memory cloud; sending and message listeners.
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Every call reads and writes the signed-in user's conversations. A sent message is stored in the
 * sender's conversation and a received copy in each receiver's (the other user, or the other
 * members of a group of EMGroupManager). CMD messages are not stored; they reach the
 * listeners when the receiver is the signed-in user.
 */
public class EMChatManager {
    private final EMClient client;
    /** user name -> conversation id -> conversation. */
    private final Map<String, Map<String, EMConversation>> conversationsByUser = new HashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    private Map<String, EMConversation> conversationsOf(String user) {
        Map<String, EMConversation> conversations = conversationsByUser.get(user);
        if (conversations == null) {
            conversations = new LinkedHashMap<>();
            conversationsByUser.put(user, conversations);
        }
        return conversations;
    }

    private EMConversation conversation(String user, String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        Map<String, EMConversation> conversations = conversationsOf(user);
        EMConversation conversation = conversations.get(id);
        if (conversation == null) {
            if (!createIfNotExists) {
                return null;
            }
            conversation = new EMConversation(id, type == null ? EMConversation.EMConversationType.Chat : type);
            conversations.put(id, conversation);
        } else if (conversation.hidden) {
            if (!createIfNotExists) {
                return null;
            }
            conversation.hidden = false;
        }
        return conversation;
    }

    /** Brings back conversations removed with their messages kept. */
    public synchronized void loadAllConversations() {
        String user = client.getCurrentUser();
        if (user == null) {
            return;
        }
        for (EMConversation conversation : conversationsOf(user).values()) {
            conversation.hidden = false;
        }
    }

    /** A copy: conversation id -> conversation. Empty when nobody is signed in. */
    public synchronized Map<String, EMConversation> getAllConversations() {
        Map<String, EMConversation> result = new LinkedHashMap<>();
        String user = client.getCurrentUser();
        if (user != null) {
            for (EMConversation conversation : conversationsOf(user).values()) {
                if (!conversation.hidden) {
                    result.put(conversation.conversationId(), conversation);
                }
            }
        }
        return result;
    }

    public EMConversation getConversation(String id) {
        return getConversation(id, null, false);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type) {
        return getConversation(id, type, false);
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        String user = client.getCurrentUser();
        if (user == null || id == null) {
            return null;
        }
        return conversation(user, id, type, createIfNotExists);
    }

    /** Removes the conversation from the list; with deleteMessages false its messages come back with it later. */
    public synchronized boolean deleteConversation(String id, boolean deleteMessages) {
        String user = client.getCurrentUser();
        if (user == null || id == null) {
            return false;
        }
        Map<String, EMConversation> conversations = conversationsOf(user);
        EMConversation conversation = conversations.get(id);
        if (conversation == null) {
            return false;
        }
        if (deleteMessages) {
            conversations.remove(id);
        } else {
            conversation.hidden = true;
        }
        return true;
    }

    /**
     * Stores the message in its conversation (status INPROGRESS), then on the client's background
     * thread hands it to the receivers, marks it SUCCESS and calls its status callback. Without a
     * signed-in user it fails with USER_NOT_LOGIN.
     */
    public void sendMessage(final EMMessage message) {
        final String user = client.getCurrentUser();
        if (user == null) {
            message.setStatus(EMMessage.Status.FAIL);
            client.runInBackground(() -> message.reportError(EMError.USER_NOT_LOGIN, "not logged in"));
            return;
        }
        if (message.getFrom() == null) {
            message.setFrom(user);
        }
        message.setStatus(EMMessage.Status.INPROGRESS);
        if (message.getType() != EMMessage.Type.CMD) {
            synchronized (this) {
                conversation(user, message.conversationId(), EMConversation.typeOf(message.getChatType()), true).addMessage(message);
            }
        }
        client.runInBackground(() -> {
            deliver(message);
            message.reportSuccess();
        });
    }

    private void deliver(EMMessage message) {
        List<String> receivers = new ArrayList<>();
        if (message.getChatType() == EMMessage.ChatType.Chat) {
            receivers.add(message.getTo());
        } else if (message.getChatType() == EMMessage.ChatType.GroupChat) {
            EMGroup group = client.groupManager().getGroup(message.getTo());
            if (group != null) {
                receivers.addAll(group.getMembers());
            }
        }
        for (String receiver : receivers) {
            if (receiver == null || receiver.equals(message.getFrom())) {
                continue;
            }
            EMMessage copy = message.receivedCopy();
            boolean toCurrentUser = receiver.equals(client.getCurrentUser());
            if (message.getType() == EMMessage.Type.CMD) {
                if (toCurrentUser) {
                    for (EMMessageListener listener : listeners) {
                        listener.onCmdMessageReceived(Collections.singletonList(copy));
                    }
                }
                continue;
            }
            synchronized (this) {
                conversation(receiver, copy.conversationId(), EMConversation.typeOf(copy.getChatType()), true).addMessage(copy);
            }
            if (toCurrentUser) {
                for (EMMessageListener listener : listeners) {
                    listener.onMessageReceived(Collections.singletonList(copy));
                }
            }
        }
    }

    public synchronized int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }
}
