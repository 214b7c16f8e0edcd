// Stand-in for the Hyphenate chat SDK 3.x: a chat message with its body, attributes, direction and send status.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;

public class EMMessage {

    public enum Type { TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD }

    public enum ChatType { Chat, GroupChat, ChatRoom }

    public enum Direct { SEND, RECEIVE }

    public enum Status { SUCCESS, FAIL, INPROGRESS, CREATE }

    private final Type type;
    private final Direct direct;
    private ChatType chatType = ChatType.Chat;
    private volatile Status status = Status.CREATE;
    private String from;
    private String to;
    private long msgTime = System.currentTimeMillis();
    private EMMessageBody body;
    private final Map<String, Object> attributes = new HashMap<>();
    private volatile boolean unread;
    private volatile EMCallBack statusCallback;

    private EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
        this.unread = direct == Direct.RECEIVE;
    }

    /** A message to send, from the signed-in user. */
    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage(type, Direct.SEND);
        message.from = EMClient.getInstance().getCurrentUser();
        return message;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage message = createSendMessage(Type.TXT);
        message.addBody(new EMTextMessageBody(content));
        message.setTo(username);
        return message;
    }

    /** The copy the cloud hands to a receiver: same time, body and attributes. */
    EMMessage receivedCopy() {
        EMMessage copy = new EMMessage(type, Direct.RECEIVE);
        copy.chatType = chatType;
        copy.status = Status.SUCCESS;
        copy.from = from;
        copy.to = to;
        copy.msgTime = msgTime;
        copy.body = body;
        synchronized (attributes) {
            copy.attributes.putAll(attributes);
        }
        return copy;
    }

    /** The other side for a one-to-one chat; the group or room id otherwise. */
    public String conversationId() {
        if (chatType != ChatType.Chat) {
            return to;
        }
        return direct == Direct.SEND ? to : from;
    }

    public Type getType() {
        return type;
    }

    public Direct direct() {
        return direct;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public Status status() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getFrom() {
        return from;
    }

    void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public boolean isUnread() {
        return unread;
    }

    void setUnread(boolean unread) {
        this.unread = unread;
    }

    /** Called with the send result, on the chat client's background thread. */
    public void setMessageStatusCallback(EMCallBack callback) {
        this.statusCallback = callback;
    }

    /**
     * Only success and error reach the status callback here, and onProgress is never called; the
     * SDK also reports upload progress through onProgress for messages that carry a file.
     */
    void reportSuccess() {
        status = Status.SUCCESS;
        EMCallBack callback = statusCallback;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    void reportError(int code, String error) {
        status = Status.FAIL;
        EMCallBack callback = statusCallback;
        if (callback != null) {
            callback.onError(code, error);
        }
    }

    public void setAttribute(String name, String value) {
        putAttribute(name, value);
    }

    public void setAttribute(String name, boolean value) {
        putAttribute(name, value);
    }

    public void setAttribute(String name, int value) {
        putAttribute(name, value);
    }

    private void putAttribute(String name, Object value) {
        synchronized (attributes) {
            attributes.put(name, value);
        }
    }

    private Object attribute(String name) throws HyphenateException {
        Object value;
        synchronized (attributes) {
            value = attributes.get(name);
        }
        if (value == null) {
            throw new HyphenateException(EMError.GENERAL_ERROR, "attribute " + name + " not found");
        }
        return value;
    }

    public String getStringAttribute(String name) throws HyphenateException {
        return String.valueOf(attribute(name));
    }

    public String getStringAttribute(String name, String defaultValue) {
        try {
            return getStringAttribute(name);
        } catch (HyphenateException e) {
            return defaultValue;
        }
    }

    private int intAttribute(String name) throws HyphenateException {
        Object value = attribute(name);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return Integer.parseInt(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            throw new HyphenateException(EMError.GENERAL_ERROR, "attribute " + name + " is not an int");
        }
    }

    public int getIntAttribute(String name, int defaultValue) {
        try {
            return intAttribute(name);
        } catch (HyphenateException e) {
            return defaultValue;
        }
    }

    private boolean booleanAttribute(String name) throws HyphenateException {
        Object value = attribute(name);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        String text = String.valueOf(value);
        if ("true".equalsIgnoreCase(text) || "false".equalsIgnoreCase(text)) {
            return Boolean.parseBoolean(text);
        }
        throw new HyphenateException(EMError.GENERAL_ERROR, "attribute " + name + " is not a boolean");
    }

    public boolean getBooleanAttribute(String name, boolean defaultValue) {
        try {
            return booleanAttribute(name);
        } catch (HyphenateException e) {
            return defaultValue;
        }
    }
}
