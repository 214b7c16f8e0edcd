/*
 * Lists photo-wall entries, each showing its creation time and a nested three-column grid of that
 * entry's image URLs. Tapping any image in an entry opens CircleDetailActivity with that entry's
 * community_id, so every image of one entry leads to the same detail screen.
 */
package com.sytatro.fengxin.ui.main.mine.photo.photo;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.ui.main.mine.photo.circledetail.CircleDetailActivity;
import com.sytatro.fengxin.util.XImage;
import com.sytatro.fengxin.util.utilcode.ScreenUtils;
import com.sytatro.fengxin.util.utilcode.SizeUtils;

import java.util.List;

public class PhotoAdapter extends BaseQuickAdapter<PhotoBean, BaseViewHolder> {

    public PhotoAdapter( List<PhotoBean> data) {
        super(R.layout.item_photo, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, final PhotoBean item) {
        helper.setText(R.id.tv_time, item.getCreate_time());
        // A new GridLayoutManager and inner adapter are created each time a row is bound, so a
        // recycled row is fully rebuilt for its new item.
        RecyclerView rv=helper.getView(R.id.rv);
        rv.setLayoutManager(new GridLayoutManager(mContext,3));
        rv.setAdapter(new BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_image,item.getCommunity_image()) {
            @Override
            protected void convert(BaseViewHolder helper, String url) {
                ImageView imageView=helper.getView(R.id.iv_photo);

                int widthPixels = ScreenUtils.getScreenWidth();
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                // Each cell is a square a third of the screen width minus 44dp. For example, a
                // 1080px screen at 3x density gives (1080 - 132) / 3 = 316px.
                layoutParams.width = (widthPixels - SizeUtils.dp2px(44))/3;
                layoutParams.height = (widthPixels - SizeUtils.dp2px(44))/3;
                imageView.setLayoutParams(layoutParams);
                imageView.setMaxWidth(layoutParams.width);
                imageView.setMaxHeight(layoutParams.width *2);
                XImage.loadImage(imageView,url);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        Intent intent = new Intent(mContext, CircleDetailActivity.class);
                        // item is the outer entry, captured as final, not the URL bound to this
                        // cell.
                        intent.putExtra("community_id",item.getCommunity_id());
                        mContext.startActivity(intent);

                    }
                });

            }


        });
    }

}
