package com.sytatro.fengxin.ui.main.find.friendcircle.adapter;

import android.support.v7.widget.RecyclerView;

import com.dorromex.quanliao.ui.main.find.neardynamic.NearDynamicBean;
import com.sytatro.fengxin.ui.main.find.friendcircle.CircleBean;

import java.util.ArrayList;
import java.util.List;

/** Base of the post-feed adapters: the posts shown ({@link #datas}) and the feed owner's header info. */
public abstract class BaseRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<NearDynamicBean> datas = new ArrayList<>();
    protected CircleBean.UserInfoBean userInfoBean;

    /** Shows this list (kept, not copied: the host changes it and notifies). */
    public void setDatas(List<NearDynamicBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }
}
