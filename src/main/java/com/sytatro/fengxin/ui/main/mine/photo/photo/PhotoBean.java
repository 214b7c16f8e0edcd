/*
 * Holds one album entry as plain getters and setters with no logic; any field not set stays null.
 */
package com.sytatro.fengxin.ui.main.mine.photo.photo;

import java.util.List;

/** One post of the photo album: its date, picture URLs and id. */
public class PhotoBean {
    private String community_id;
    private String create_time;
    /**
     * The list is stored and handed back as the same object, so a caller's later changes to it
     * show through.
     */
    private List<String> community_image;

    public String getCommunity_id() {
        return community_id;
    }

    public void setCommunity_id(String community_id) {
        this.community_id = community_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public List<String> getCommunity_image() {
        return community_image;
    }

    public void setCommunity_image(List<String> community_image) {
        this.community_image = community_image;
    }
}
