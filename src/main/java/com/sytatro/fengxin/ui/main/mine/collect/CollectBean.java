/*
 * Holds the parsed reply of the collection list: a status code, an info message and the collected
 * items. Each DataBean reports its type as its row type through the MultiItemEntity contract, so
 * an adapter built on that contract picks each row's layout from the item's type. The beans only
 * carry values: they are filled through setters and read through getters, with no checks or
 * conversions in between.
 */
package com.sytatro.fengxin.ui.main.mine.collect;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/** The reply of the collection list: status, info and the collected items. */
public class CollectBean {
    private int status;
    private String info;
    /**
     * No default is set, so getData returns null until setData is called or the field is otherwise
     * filled.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** One collected item; type 1 text, 2 picture, 3 video is also its row type. */
    public static class DataBean implements MultiItemEntity {
        /**
         * The id stays text, so comparisons between items must use equals, not ==.
         */
        private String id;
        private int type;
        private String content;
        private String img_url;
        private String video_url;
        private String video_url_thumb;
        /**
         * The time is kept exactly as received and is never parsed here, so its format is whatever
         * the reply holds.
         */
        private String add_time;

        /**
         * Returns the same int as getType, so calling setType also changes the row layout the
         * adapter picks for this item.
         */
        @Override
        public int getItemType() {
            return type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getVideo_url_thumb() {
            return video_url_thumb;
        }

        public void setVideo_url_thumb(String video_url_thumb) {
            this.video_url_thumb = video_url_thumb;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }
    }
}
