// Stand-in for the Hyphenate chat SDK 3.x: connection state listener (connected on login, disconnected on logout).
package com.hyphenate;

public interface EMConnectionListener {

    void onConnected();

    void onDisconnected(int errorCode);
}
