package com.sytatro.fengxin.ui.main.message.bean;

import java.util.List;

/** One section of "my circles": its type, title (info) and the circles of interest in it. */
public class MyQuanInfoBean {
    private String type;
    private String info;
    private List<DataBean> data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    /** A circle the user is interested in; collect_id is the id sent to un-collect it. */
    public static class DataBean {
        private String collect_id;
        private String name;
        private String img_file;

        public String getCollect_id() {
            return collect_id;
        }

        public void setCollect_id(String collect_id) {
            this.collect_id = collect_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg_file() {
            return img_file;
        }

        public void setImg_file(String img_file) {
            this.img_file = img_file;
        }
    }
}
