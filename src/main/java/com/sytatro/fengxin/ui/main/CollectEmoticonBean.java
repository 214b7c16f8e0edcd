package com.sytatro.fengxin.ui.main;

import java.util.List;

/** The emoticons the user collected (/Api/UserApi/myCollectionEmoticon). */
public class CollectEmoticonBean {

    private List<EmoticonBean.Item> list;

    public List<EmoticonBean.Item> getList() {
        return list;
    }

    public void setList(List<EmoticonBean.Item> list) {
        this.list = list;
    }
}
