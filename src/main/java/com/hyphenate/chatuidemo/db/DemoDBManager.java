package com.hyphenate.chatuidemo.db;

/** The chat module's local database; a new login closes the previous user's. */
public class DemoDBManager {

    private static DemoDBManager instance;

    public static synchronized DemoDBManager getInstance() {
        if (instance == null) {
            instance = new DemoDBManager();
        }
        return instance;
    }

    public synchronized void closeDB() {
    }
}
