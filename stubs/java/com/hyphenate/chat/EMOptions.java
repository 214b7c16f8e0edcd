// Stand-in for the Hyphenate chat SDK 3.x: client options given to EMClient.init.
package com.hyphenate.chat;

public class EMOptions {
    private boolean autoLogin = true;

    /** With auto login off, init does not restore the user who was signed in when the app last ran. */
    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public boolean getAutoLogin() {
        return autoLogin;
    }
}
