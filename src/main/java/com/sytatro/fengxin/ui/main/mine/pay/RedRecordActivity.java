/*
 * Shows a user's red packet history as two pages in a ViewPager: received records at index 0 and
 * sent records at index 1, each a RedRecordFragment. Tab clicks change the page, and the page
 * change listener keeps the tab text colors, selected flags and underline views in step with the
 * current page. The right-hand label shows a year-month and opens a year-and-month picker. A pick
 * is pushed into both fragments as new arguments, and each fragment is then told to reload.
 * endDate and month carry the last pick from one picker opening to the next.
 */
package com.sytatro.fengxin.ui.main.mine.pay;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.ui.main.mine.photo.FragmentViewPagerAdapter;
import com.sytatro.fengxin.util.utilcode.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * @describe 红包记录页面
 */
public class RedRecordActivity extends BaseActivity {

    @BindView(R.id.tv_my_receive)
    TextView tvMyReceive;
    @BindView(R.id.view_one)
    View viewOne;
    @BindView(R.id.tv_my_send)
    TextView tvMySend;
    @BindView(R.id.view_two)
    View viewTwo;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;


    /**
     * Holds the two fragments in page order. onClick and onPageSelected switch on these same
     * indices, 0 for received and 1 for sent.
     */
    private List<Fragment> fragmentList;
    private RedRecordFragment sendRedFragment;
    private RedRecordFragment receiveRedFragment;
    private FragmentViewPagerAdapter viewPagerAdapter;
    private TimePickerView filterTimeView;
    /**
     * Last date picked in the picker. It is null until the first pick, so onClick falls back to
     * the current date when it is null.
     */
    private Date endDate;
    /**
     * Last picked month as yyyy-MM text, which is what the fragments receive. It is null until a
     * month is picked.
     */
    private String month;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_red_record);
        ButterKnife.bind(this);

    }

    @Override
    protected void processLogic() {
        setActivityTitle("红包记录");
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to the icon's own size first. The icon then sits to the right of the label text.
        Drawable nav_up = getResources().getDrawable(R.mipmap.icon_down);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        tvRight.setCompoundDrawables(null, null, nav_up, null);
        tvRight.setText(TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM")));
        tvRight.setVisibility(View.VISIBLE);
        // Type "1" is received and "2" is sent. At this point month is still null even though the
        // label shows the current month, so both fragments are created with a null month.
        fragmentList = new ArrayList<Fragment>();
        //红包记录
        receiveRedFragment = RedRecordFragment.newInstance("1", month);
        sendRedFragment = RedRecordFragment.newInstance("2", month);
        fragmentList.add(receiveRedFragment);
        fragmentList.add(sendRedFragment);
        viewPagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), this, fragmentList);
        viewpager.setAdapter(viewPagerAdapter);
        viewpager.setCurrentItem(0);
        // Only this listener updates the underline views. The tab clicks in onClick change text,
        // selection and page, and leave the underline to onPageSelected.
        viewpager.setOnPageChangeListener(new MyOnPageChangeListener());
        viewpager.setCurrentItem(0, false);

    }

    @OnClick({R.id.tv_my_receive, R.id.tv_my_send, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_my_receive://收到的红包
                tvMyReceive.setTextColor(getResources().getColor(R.color.color_text));
                tvMyReceive.setSelected(true);
                tvMySend.setTextColor(getResources().getColor(R.color.gray_pressed));
                tvMySend.setSelected(false);
                viewpager.setCurrentItem(0);
                break;
            case R.id.tv_my_send://发出的红包
                tvMyReceive.setTextColor(getResources().getColor(R.color.gray_pressed));
                tvMyReceive.setSelected(false);
                tvMySend.setSelected(true);
                tvMySend.setTextColor(getResources().getColor(R.color.color_text));
                viewpager.setCurrentItem(1);
                break;
            case R.id.tv_right://筛选
                // The picker opens on the last picked date, or on today on first use. A new picker
                // is built on every tap of the label.
                Calendar calendar = Calendar.getInstance();
                if (endDate == null) {
                    endDate = new Date();
                }
                //设置系统选中的时间
                calendar.setTime(endDate);

                filterTimeView = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The picked date is reduced to its yyyy-MM text, shown on the label and
                        // handed to both fragments.
                        endDate = date;
                        month = TimeUtils.date2String(endDate, new SimpleDateFormat("yyyy-MM"));
                        tvRight.setText(month);
                        // One Bundle holding only the month replaces each fragment's arguments,
                        // which drops the type key. This is harmless because each fragment read
                        // its type in onCreate, and toRefresh reads only the month back from these
                        // arguments before reloading.
                        Bundle bundle = new Bundle();
                        bundle.putString("month", month);
                        receiveRedFragment.setArguments(bundle);
                        sendRedFragment.setArguments(bundle);
                        receiveRedFragment.toRefresh();
                        sendRedFragment.toRefresh();
                    }
                })
                        .setType(new boolean[]{true, true, false, false, false, false})

                        .setLabel("", "", "", "", "", "")
                        .isCenterLabel(true)
                        .setDividerColor(Color.DKGRAY)
                        .setContentTextSize(20)
                        .setCancelColor(getResources().getColor(R.color.gray_normal))
                        .setSubmitColor(getResources().getColor(R.color.color_light_blue))
                        .setDate(calendar)
                        .setDecorView(null)
                        .build();

                filterTimeView.show();
                break;
        }
    }


    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * Runs when the page changes, by a swipe or by setCurrentItem from onClick. It gives the
         * active tab the normal text color, the selected flag and a light-blue underline, and
         * gives the other tab gray text and a white underline.
         */
        @Override
        public void onPageSelected(int position) {
            viewpager.setCurrentItem(position);
            if (position == 0) {
                tvMyReceive.setTextColor(getResources().getColor(R.color.color_text));
                viewOne.setBackgroundColor(getResources().getColor(R.color.color_light_blue));
                tvMyReceive.setSelected(true);
                tvMySend.setTextColor(getResources().getColor(R.color.gray_pressed));
                viewTwo.setBackgroundColor(getResources().getColor(R.color.white));
                tvMySend.setSelected(false);
                viewpager.setCurrentItem(0);
            } else if (position == 1) {
                tvMyReceive.setTextColor(getResources().getColor(R.color.gray_pressed));
                viewOne.setBackgroundColor(getResources().getColor(R.color.white));
                tvMyReceive.setSelected(false);
                tvMySend.setSelected(true);
                tvMySend.setTextColor(getResources().getColor(R.color.color_text));
                viewTwo.setBackgroundColor(getResources().getColor(R.color.color_light_blue));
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
