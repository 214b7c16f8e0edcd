/*
 * Turns the cached collection into one EaseUI group named 收藏, converting its entries through
 * MyEmojiconUtil.toEmojicons. When parsing yields no bean, it returns null rather than an empty
 * group.
 */
package com.sytatro.fengxin.util;

import com.alibaba.fastjson.JSON;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;
import com.sytatro.fengxin.ui.main.CollectEmoticonBean;
import com.tencent.mmkv.MMKV;

/** The emoticons the user collected, as cached in MMKV "MyCollectEmojiconCach", as one EaseUI group. */
public class CollectEmojiconUtil {

    public static EaseEmojiconGroupEntity createData() {
        CollectEmoticonBean collected = JSON.parseObject(MMKV.defaultMMKV().decodeString("MyCollectEmojiconCach"), CollectEmoticonBean.class);
        if (collected == null) {
            return null;
        }
        EaseEmojiconGroupEntity group = new EaseEmojiconGroupEntity();
        group.setName("收藏");
        // toEmojicons turns a null list into an empty one, so the group never holds a null list.
        group.setEmojiconList(MyEmojiconUtil.toEmojicons(collected.getList()));
        return group;
    }
}
