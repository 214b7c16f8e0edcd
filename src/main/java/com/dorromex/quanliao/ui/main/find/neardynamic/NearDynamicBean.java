package com.dorromex.quanliao.ui.main.find.neardynamic;

import com.sytatro.fengxin.ui.main.find.friendcircle.CircleBean;

/**
 * One nearby post (data of /Api/Community/getNeatbyCommunityList): a friend-circle post
 * ({@link CircleBean.CommunityBean}, whose LikeBean and Comment1 it shares) with its distance from the viewer.
 */
public class NearDynamicBean extends CircleBean.CommunityBean {
    private String distance;

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
