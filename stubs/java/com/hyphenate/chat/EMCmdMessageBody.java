// Stand-in for the Hyphenate chat SDK 3.x: command (CMD) message body carrying an action name.
package com.hyphenate.chat;

public class EMCmdMessageBody extends EMMessageBody {
    private final String action;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    public String action() {
        return action;
    }
}
