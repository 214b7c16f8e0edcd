/*
 * A host activity for sending red packets, with two tabs: a lucky packet (LuckRedBag) and an
 * ordinary one (CommonRedBag). Both fragments get the same intent extras, which hold the chat
 * name, member count and group id. The titles and fragments are built as parallel lists and handed
 * to the pager adapter together.
 */
package com.sytatro.fengxin.ui.main.contact.red;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytatro.fengxin.R;
import com.hyphenate.chatuidemo.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class GroupRedActivity extends BaseActivity {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tabLayout)
     TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private MyViewPagerAdapter adapter;
    private List<String> titeList;
    LuckRedBag luckRedBag;
    CommonRedBag commonRedBag;
    List<Fragment> fragmentList;
    public static int index=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red);
        ButterKnife.bind(this);
        tvTitle.setText("发红包");
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titeList = new ArrayList<>();
        fragmentList = new ArrayList<>();
         adapter = new MyViewPagerAdapter(getSupportFragmentManager());
        // A limit of 2 keeps both tab fragments alive while swiping, so their inputs and message
        // listeners are not torn down.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewpager);
        // Title order must match fragment order below: index 0 is the lucky packet and index 1 the
        // ordinary one.
        titeList.add("拼手气红包");
        titeList.add("普通红包");
        luckRedBag = new LuckRedBag();
        // Each fragment receives the same extras bundle, since both read their setup from
        // getArguments.
        luckRedBag.setArguments(getIntent().getExtras());
        commonRedBag = new CommonRedBag();
        commonRedBag.setArguments(getIntent().getExtras());
        fragmentList.add(luckRedBag);
        fragmentList.add(commonRedBag);
        adapter.bind(fragmentList,titeList);
    }
}
