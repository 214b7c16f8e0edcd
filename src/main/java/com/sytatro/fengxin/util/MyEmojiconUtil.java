/*
 * Rebuilds the user's emoticon packs from the JSON cached in MMKV. createData parses the cached
 * array into one group per pack, in array order. toEmojicons, also used by CollectEmojiconUtil,
 * turns each pack's items into big-expression emojicons. Nothing is written back, and each call
 * parses the stored JSON anew.
 */
package com.sytatro.fengxin.util;

import com.alibaba.fastjson.JSON;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;
import com.sytatro.fengxin.ui.main.EmoticonBean;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/** The emoticon packs the user added, as cached in MMKV "MyEmojiconCach", one EaseUI group a pack. */
public class MyEmojiconUtil {

    public static List<EaseEmojiconGroupEntity> createData() {
        List<EaseEmojiconGroupEntity> groups = new ArrayList<>();
        String json = MMKV.defaultMMKV().decodeString("MyEmojiconCach");
        // With nothing cached, the result is an empty list rather than null.
        if (json == null) {
            return groups;
        }
        for (EmoticonBean pack : JSON.parseArray(json, EmoticonBean.class)) {
            EaseEmojiconGroupEntity group = new EaseEmojiconGroupEntity();
            group.setName(pack.getEmoticon_name());
            group.setEmojiconList(toEmojicons(pack.getEmoticon_list()));
            groups.add(group);
        }
        return groups;
    }

    /**
     * Package-private so that CollectEmojiconUtil can share it. A null list gives an empty list,
     * and items keep their order.
     */
    static List<EaseEmojicon> toEmojicons(List<EmoticonBean.Item> items) {
        List<EaseEmojicon> emojicons = new ArrayList<>();
        if (items != null) {
            for (EmoticonBean.Item item : items) {
                EaseEmojicon emojicon = new EaseEmojicon();
                emojicon.setIdentityCode(item.getId());
                emojicon.setName(item.getName());
                // Each item has a single url, which is used for both the icon path and the
                // big-icon path.
                emojicon.setIconPath(item.getUrl());
                emojicon.setBigIconPath(item.getUrl());
                emojicon.setType(EaseEmojicon.Type.BIG_EXPRESSION);
                emojicons.add(emojicon);
            }
        }
        return emojicons;
    }
}
