/*
 * Holds one album video entry as read from the server's JSON list: its community id, which the
 * fragment passes on when a thumbnail is tapped, a creation time shown as text, and the video and
 * thumbnail addresses.
 */
package com.sytatro.fengxin.ui.main.mine.photo.video;

public class VideoBean {

    /**
     * community_id : 6
     * create_time : 2019-01-09
     */

    private String community_id;
    private String create_time;
    private String community_video_url;
    /**
     * The adapter loads this address into the square thumbnail.
     */
    private String community_video_thumb;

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

    public String getCommunity_video_url() {
        return community_video_url;
    }

    public void setCommunity_video_url(String community_video_url) {
        this.community_video_url = community_video_url;
    }

    public String getCommunity_video_thumb() {
        return community_video_thumb;
    }

    public void setCommunity_video_thumb(String community_video_thumb) {
        this.community_video_thumb = community_video_thumb;
    }
}
