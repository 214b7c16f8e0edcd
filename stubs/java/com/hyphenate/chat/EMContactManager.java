// Stand-in for the Hyphenate chat SDK 3.x: each user's contacts in the in-memory cloud (an added contact is mutual at once).
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EMContactManager {
    private final EMClient client;
    private final Map<String, Set<String>> contactsByUser = new HashMap<>();

    EMContactManager(EMClient client) {
        this.client = client;
    }

    private Set<String> contactsOf(String user) {
        Set<String> contacts = contactsByUser.get(user);
        if (contacts == null) {
            contacts = new LinkedHashSet<>();
            contactsByUser.put(user, contacts);
        }
        return contacts;
    }

    private String requireUser() throws HyphenateException {
        String user = client.getCurrentUser();
        if (user == null) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
        }
        return user;
    }

    public synchronized List<String> getAllContactsFromServer() throws HyphenateException {
        return new ArrayList<>(contactsOf(requireUser()));
    }

    public synchronized void addContact(String toAddUsername, String reason) throws HyphenateException {
        String user = requireUser();
        contactsOf(user).add(toAddUsername);
        contactsOf(toAddUsername).add(user);
    }

    public synchronized void deleteContact(String username) throws HyphenateException {
        String user = requireUser();
        contactsOf(user).remove(username);
        contactsOf(username).remove(user);
    }
}
