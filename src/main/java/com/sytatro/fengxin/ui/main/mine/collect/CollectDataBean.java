/*
 * A Serializable snapshot of one collected item, copied field by field from CollectBean.DataBean
 * so it can be stored or passed as a Serializable extra.
 */
package com.sytatro.fengxin.ui.main.mine.collect;

import java.io.Serializable;

/** A picked collection handed back to the caller ("data"): a copy of the item's fields. */
public class CollectDataBean implements Serializable {
    /**
     * A fixed version id keeps earlier serialized copies readable while the fields stay
     * compatible; changing the fields without updating it can make reading old copies fail.
     */
    private static final long serialVersionUID = 1L;
    private final String id;
    private final int type;
    private final String content;
    private final String img_url;
    private final String video_url;
    private final String video_url_thumb;
    private final String add_time;

    /**
     * Values are copied once, and every field is final, so later changes to the source DataBean
     * never reach this copy.
     */
    public CollectDataBean(CollectBean.DataBean data) {
        id = data.getId();
        type = data.getType();
        content = data.getContent();
        img_url = data.getImg_url();
        video_url = data.getVideo_url();
        video_url_thumb = data.getVideo_url_thumb();
        add_time = data.getAdd_time();
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getVideo_url_thumb() {
        return video_url_thumb;
    }

    public String getAdd_time() {
        return add_time;
    }
}
