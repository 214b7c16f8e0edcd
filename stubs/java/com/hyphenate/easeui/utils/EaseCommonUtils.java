// Stand-in for the EaseUI chat UI library: network check, message digest and the initial letter of a user.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.icu.text.Transliterator;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.util.NetUtils;

public class EaseCommonUtils {
    private static Transliterator toLatin;

    public static boolean isNetWorkConnected(Context context) {
        return NetUtils.hasNetwork(context);
    }

    /** The text shown for a message in lists: the text of a text message, else "". */
    public static String getMessageDigest(EMMessage message, Context context) {
        if (message.getBody() instanceof EMTextMessageBody) {
            return ((EMTextMessageBody) message.getBody()).getMessage();
        }
        return "";
    }

    /**
     * The upper-case first letter of the nickname (of the pinyin for a Chinese character), or "#"
     * when it does not start with a letter.
     */
    public static void setUserInitialLetter(EaseUser user) {
        user.setInitialLetter(initialLetter(user.getNickname()));
    }

    private static String initialLetter(String name) {
        if (name == null || name.trim().isEmpty()) {
            return "#";
        }
        String trimmed = name.trim();
        String first = trimmed.substring(0, trimmed.offsetByCodePoints(0, 1));
        char c = first.charAt(0);
        if (c < 128) {
            return Character.isLetter(c) ? String.valueOf(Character.toUpperCase(c)) : "#";
        }
        String latin = latin(first);
        if (!latin.isEmpty() && latin.charAt(0) < 128 && Character.isLetter(latin.charAt(0))) {
            return String.valueOf(Character.toUpperCase(latin.charAt(0)));
        }
        return "#";
    }

    private static synchronized String latin(String text) {
        if (toLatin == null) {
            toLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return toLatin.transliterate(text).trim();
    }
}
