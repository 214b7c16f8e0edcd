/*
 * Shows an album screen with two tabs, photos and videos, over a ViewPager whose pages are a
 * PhotoFragment and a VideoFragment held by FragmentViewPagerAdapter. loadViewLayout must run
 * before processLogic, because the ButterKnife bind in it fills the view fields that initViewPager
 * uses. Tapping a tab label moves the pager, and the page listener then recolors the labels and
 * the two underline views. The labels and the page therefore stay in step whether the user taps or
 * swipes.
 */
package com.sytatro.fengxin.ui.main.mine.photo;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.ui.main.mine.photo.photo.PhotoFragment;
import com.sytatro.fengxin.ui.main.mine.photo.video.VideoFragment;

import java.util.ArrayList;
import java.util.List;

public class PhotoActivity extends BaseActivity{
    @BindView(R.id.tv_photo)
    TextView tv_photo;
    @BindView(R.id.tv_video)
    TextView tv_video;
    @BindView(R.id.view_one)
    View view_one;
    @BindView(R.id.view_two)
    View view_two;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    PhotoFragment photoFragment;
    VideoFragment videoFragment;

    /**
     * The order of this list sets the page indices: 0 is photos and 1 is videos, and both onClick
     * and the page listener rely on those numbers.
     */
    List<Fragment> fragmentList;
    FragmentViewPagerAdapter viewPagerAdapter;


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_photo);
        setActivityTitle("相册");
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic() {
        initViewPager();
    }

    private void initViewPager() {
        photoFragment = new PhotoFragment();
        videoFragment = new VideoFragment();
        fragmentList = new ArrayList<Fragment>();
        fragmentList.clear();
        fragmentList.add(photoFragment);
        fragmentList.add(videoFragment);

        viewPagerAdapter = new FragmentViewPagerAdapter(
                getSupportFragmentManager(), this, fragmentList);
        viewpager.setAdapter(viewPagerAdapter);
        //选择默认显示第1页
        viewpager.setCurrentItem(0);
        //页面切换时同步标签的选中状态
        viewpager.setOnPageChangeListener(new MyOnPageChangeListener());
        viewpager.setCurrentItem(0, false);

    }

    @OnClick({R.id.tv_photo,R.id.tv_video})
    public void onClick(View view){
        // Tab clicks set the label colors and selected states directly but leave the underline
        // views alone. The underlines change in onPageSelected, which the pager fires only when it
        // moves to a different page. For example, tapping video while on photo leads to
        // onPageSelected(1).
        switch (view.getId()){
            case R.id.tv_photo:
                tv_photo.setTextColor(getResources().getColor(R.color.color_new_green));
                tv_photo.setSelected(true);
                tv_video.setTextColor(getResources().getColor(R.color.color_text));
                tv_video.setSelected(false);
                viewpager.setCurrentItem(0);
                break;
            case R.id.tv_video:
                tv_photo.setTextColor(getResources().getColor(R.color.color_text));
                tv_photo.setSelected(false);
                tv_video.setSelected(true);
                tv_video.setTextColor(getResources().getColor(R.color.color_new_green));
                viewpager.setCurrentItem(1);
                break;
        }
    }

    //自定义的viewPage的切换监听器
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            viewpager.setCurrentItem(position);
            // Position 0 makes the photo label and the left underline green and returns the video
            // side to normal text and a white underline. Position 1 is the mirror of this.
            if (position == 0) {
                tv_photo.setTextColor(getResources().getColor(R.color.color_new_green));
                view_one.setBackgroundColor(getResources().getColor(R.color.color_new_green));
                tv_photo.setSelected(true);
                tv_video.setTextColor(getResources().getColor(R.color.color_text));
                view_two.setBackgroundColor(getResources().getColor(R.color.white));
                tv_video.setSelected(false);
                viewpager.setCurrentItem(0);
            } else if (position == 1) {
                tv_photo.setTextColor(getResources().getColor(R.color.color_text));
                view_one.setBackgroundColor(getResources().getColor(R.color.white));
                tv_photo.setSelected(false);
                tv_video.setSelected(true);
                tv_video.setTextColor(getResources().getColor(R.color.color_new_green));
                view_two.setBackgroundColor(getResources().getColor(R.color.color_new_green));
                viewpager.setCurrentItem(1);


            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

    }

}
