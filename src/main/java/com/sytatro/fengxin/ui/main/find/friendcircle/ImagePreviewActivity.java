/*
 * Shows a swipeable full-screen pager of images passed as a List of ImageInfo, with a
 * "current/total" label. The pager builds one ImageView per page that loads the big image URL. A
 * page-change listener keeps the label in step, and tapping any image finishes the activity.
 */
package com.sytatro.fengxin.ui.main.find.friendcircle;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.ninegrid.ImageInfo;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.util.XImage;

import java.util.List;

/** Full-screen pictures ("IMAGE_INFO", a List of ImageInfo) opened at "CURRENT_ITEM"; a tap closes it. */
public class ImagePreviewActivity extends Activity {

    @BindView(R.id.tv_pager)
    TextView index;
    @BindView(R.id.viewPager)
    ViewPager pager;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        ButterKnife.bind(this);
        // NineGridViewClickAdapter sends this list as a Serializable; the cast is unchecked.
        final List<ImageInfo> images = (List<ImageInfo>) getIntent().getSerializableExtra("IMAGE_INFO");
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its ImageView itself, as returned by instantiateItem.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                XImage.loadImage(image, images.get(position).getBigImageUrl());
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // The view must be added to the container before it is returned, or the page stays
                // blank.
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions start at 0: the first of 5 images shows "1/5".
                index.setText((position + 1) + "/" + images.size());
            }
        });
        int current = getIntent().getIntExtra("CURRENT_ITEM", 0);
        // Selecting page 0 on a new pager fires no page change, so the next line sets the label
        // directly.
        pager.setCurrentItem(current);
        index.setText((current + 1) + "/" + images.size());
    }
}
