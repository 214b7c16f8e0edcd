// Stand-in for the Hyphenate chat SDK 3.x: an in-memory chat cloud inside the app's process (sign-in, managers, listeners).
package com.hyphenate.chat;

import android.content.Context;
import android.content.SharedPreferences;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Any non-empty name and password signs in. Asynchronous calls and their callbacks run on one
 * background thread, in the order they were made. After {@link #init} the signed-in user is kept
 * in the app's preferences, so a restarted app is still signed in; the cloud's data (messages,
 * groups) lives as long as the process.
 */
public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private static final String PREFS = "em_client";
    private static final String KEY_USER = "current_user";

    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "EMClient");
        thread.setDaemon(true);
        return thread;
    });
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private Context appContext;
    private volatile String currentUser;
    private EMChatManager chatManager = new EMChatManager(this);
    private EMGroupManager groupManager = new EMGroupManager(this);
    private EMPushManager pushManager = new EMPushManager(this);

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /**
     * A new application context means a new process: the cloud starts anew. The user signed in
     * when the app last ran is restored unless auto login is off.
     */
    public synchronized void init(Context context, EMOptions options) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app != appContext) {
            appContext = app;
            chatManager = new EMChatManager(this);
            groupManager = new EMGroupManager(this);
            pushManager = new EMPushManager(this);
            connectionListeners.clear();
        }
        currentUser = options == null || options.getAutoLogin() ? prefs().getString(KEY_USER, null) : null;
    }

    public void login(final String username, final String password, final EMCallBack callback) {
        runInBackground(() -> {
            if (username == null || username.isEmpty()) {
                callback.onError(EMError.INVALID_USER_NAME, "username is empty");
                return;
            }
            if (password == null || password.isEmpty()) {
                callback.onError(EMError.INVALID_PASSWORD, "password is empty");
                return;
            }
            synchronized (EMClient.this) {
                if (currentUser != null) {
                    callback.onError(EMError.USER_ALREADY_LOGIN, "user " + currentUser + " is already logged in");
                    return;
                }
                currentUser = username;
                if (appContext != null) {
                    prefs().edit().putString(KEY_USER, username).apply();
                }
            }
            for (EMConnectionListener listener : connectionListeners) {
                listener.onConnected();
            }
            callback.onSuccess();
        });
    }

    /** Signs out at once and returns {@link EMError#EM_NO_ERROR}. */
    public int logout(boolean unbindToken) {
        signOut();
        return EMError.EM_NO_ERROR;
    }

    public void logout(boolean unbindToken, final EMCallBack callback) {
        runInBackground(() -> {
            signOut();
            callback.onSuccess();
        });
    }

    private void signOut() {
        boolean wasSignedIn;
        synchronized (this) {
            wasSignedIn = currentUser != null;
            currentUser = null;
            if (appContext != null) {
                prefs().edit().remove(KEY_USER).apply();
            }
        }
        if (wasSignedIn) {
            for (EMConnectionListener listener : connectionListeners) {
                listener.onDisconnected(EMError.USER_NOT_LOGIN);
            }
        }
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public synchronized EMChatManager chatManager() {
        return chatManager;
    }

    public synchronized EMGroupManager groupManager() {
        return groupManager;
    }

    public synchronized EMPushManager pushManager() {
        return pushManager;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (!connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    void runInBackground(Runnable task) {
        worker.execute(task);
    }

    private SharedPreferences prefs() {
        return appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
