// Stand-in for the EaseUI chat UI library: a named group of emoticons.
package com.hyphenate.easeui.domain;

import java.util.ArrayList;
import java.util.List;

public class EaseEmojiconGroupEntity {
    private String name;
    private List<EaseEmojicon> emojiconList = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<EaseEmojicon> getEmojiconList() {
        return emojiconList;
    }

    public void setEmojiconList(List<EaseEmojicon> emojiconList) {
        this.emojiconList = emojiconList;
    }
}
