/*
 * Wraps greenrobot's default EventBus. Subscribers register and unregister through here, and post
 * delivers an EventMessage to each registered handler that accepts it. EventMessage carries an int
 * code fixed at construction, plus optional data and two strings that stay null when a shorter
 * constructor is used.
 */
package com.sytatro.fengxin.util;

import org.greenrobot.eventbus.EventBus;

/** The app's events go through greenrobot's default EventBus as {@link EventMessage}s told apart by their code. */
public class EventBusUtils {

    public static void register(Object subscriber) {
        // The isRegistered check turns a repeated register into a no-op instead of the exception
        // EventBus throws for double registration.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(EventMessage event) {
        EventBus.getDefault().post(event);
    }

    public static class EventMessage<T> {
        private final int code;
        private T data;
        private String extra;
        private String extra2;

        /**
         * Only the code is set here; data, extra and extra2 stay null.
         */
        public EventMessage(int code) {
            this.code = code;
        }

        public EventMessage(int code, T data, String extra) {
            this(code);
            this.data = data;
            this.extra = extra;
        }

        public EventMessage(int code, T data, String extra, String extra2) {
            this(code, data, extra);
            this.extra2 = extra2;
        }

        public int getCode() {
            return code;
        }

        public T getData() {
            return data;
        }

        public String getExtra() {
            return extra;
        }

        public String getExtra2() {
            return extra2;
        }
    }
}
