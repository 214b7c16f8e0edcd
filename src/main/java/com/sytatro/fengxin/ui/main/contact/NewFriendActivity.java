/*
 * Presents a new-friends screen with two swipeable tabs, friend requests and group requests, plus
 * shortcuts to adding a friend, searching users and the phone address book. processLogic builds
 * the two fragments in a fixed order, gives them to the pager adapter, and keeps the tab text and
 * underline colours matched to the selected page. Clicking a tab label only moves the pager. The
 * pager's page-change callback then recolours the tabs, so the colour logic lives in one place.
 */
package com.sytatro.fengxin.ui.main.contact;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.ui.main.message.SearchUserActivity;
import com.sytatro.fengxin.ui.main.mine.addressbook.AddressBookActivity;
import com.sytatro.fengxin.ui.main.mine.photo.FragmentViewPagerAdapter;
import com.hyphenate.chatuidemo.ui.AddContactActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人——新的朋友界面
 */
public class NewFriendActivity extends BaseActivity {

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_to_search)
    LinearLayout llToSearch;
    @BindView(R.id.ll_phone_cotact)
    LinearLayout llPhoneCotact;
    @BindView(R.id.tv_friend)
    TextView tvFriend;
    @BindView(R.id.line_one)
    View lineOne;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.line_two)
    View lineTwo;
    @BindView(R.id.apply_viewpager)
    ViewPager applyViewpager;
    /**
     * List order is the page index: 0 is the friend request list and 1 the group request list. The
     * checks in onPageSelected and onViewClicekd depend on this order.
     */
    private List<Fragment> fragmentList;
    private FragmentViewPagerAdapter viewPagerAdapter;
    private FriendApplayFragment friendApplayFragment;//好友申请列表界面
    private GroupApplyFragment groupApplyFragment;//群申请列表界面

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_new_friend);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic() {
        setActivityTitle("新的朋友");
        tvRight.setText("添加朋友");
        tvRight.setVisibility(View.VISIBLE);

        fragmentList = new ArrayList<>();
        friendApplayFragment = new FriendApplayFragment();
        groupApplyFragment = new GroupApplyFragment();

        fragmentList.add(friendApplayFragment);
        fragmentList.add(groupApplyFragment);
        viewPagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), this, fragmentList);
        applyViewpager.setAdapter(viewPagerAdapter);

        applyViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                applyViewpager.setCurrentItem(position);
                if (position == 0) {//好友申请
                    tvFriend.setTextColor(getResources().getColor(R.color.color_light_blue));
                    lineOne.setBackgroundColor(getResources().getColor(R.color.color_light_blue));
                    tvGroup.setTextColor(getResources().getColor(R.color.color_text));
                    lineTwo.setBackgroundColor(getResources().getColor(R.color.white));
                    applyViewpager.setCurrentItem(0);
                } else if (position == 1) {//群组申请
                    tvFriend.setTextColor(getResources().getColor(R.color.color_text));
                    lineOne.setBackgroundColor(getResources().getColor(R.color.white));
                    tvGroup.setTextColor(getResources().getColor(R.color.color_light_blue));
                    lineTwo.setBackgroundColor(getResources().getColor(R.color.color_light_blue));
                    applyViewpager.setCurrentItem(1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * One handler serves five views and dispatches on the clicked view's id. The three shortcuts
     * start other activities, and the tab labels only change the pager page.
     */
    @OnClick({R.id.tv_right, R.id.ll_to_search, R.id.ll_phone_cotact, R.id.tv_friend, R.id.tv_group})
    public void onViewClicekd(View view) {
        switch (view.getId()) {
            case R.id.tv_right://添加朋友
                Intent intent = new Intent(this, AddContactActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_to_search://搜索
                Intent intent1 = new Intent(this, SearchUserActivity.class);
                startActivity(intent1);
                break;
            case R.id.ll_phone_cotact://查看通讯录
                Intent intent2 = new Intent(this, AddressBookActivity.class);
                startActivity(intent2);
                break;
            // Selecting a different page triggers onPageSelected, which updates the tab colours;
            // tapping the tab already shown changes nothing.
            case R.id.tv_friend:
                applyViewpager.setCurrentItem(0);
                break;
            case R.id.tv_group:
                applyViewpager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }
}
