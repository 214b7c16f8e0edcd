package com.sytatro.fengxin.ui.main;

import java.util.List;

/** One emoticon pack the user added (/Api/UserApi/myEmoticonList). */
public class EmoticonBean {

    private String emoticon_id;
    private String emoticon_name;
    private String emoticon_logo;
    private List<Item> emoticon_list;

    public String getEmoticon_id() {
        return emoticon_id;
    }

    public void setEmoticon_id(String emoticon_id) {
        this.emoticon_id = emoticon_id;
    }

    public String getEmoticon_name() {
        return emoticon_name;
    }

    public void setEmoticon_name(String emoticon_name) {
        this.emoticon_name = emoticon_name;
    }

    public String getEmoticon_logo() {
        return emoticon_logo;
    }

    public void setEmoticon_logo(String emoticon_logo) {
        this.emoticon_logo = emoticon_logo;
    }

    public List<Item> getEmoticon_list() {
        return emoticon_list;
    }

    public void setEmoticon_list(List<Item> emoticon_list) {
        this.emoticon_list = emoticon_list;
    }

    /** One emoticon of a pack, or one collected emoticon. */
    public static class Item {
        private String id;
        private String name;
        private String url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
