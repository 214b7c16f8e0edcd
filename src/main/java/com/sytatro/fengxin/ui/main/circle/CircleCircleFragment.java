/*
 * Shows a swipeable pager of four pages under a row of four tab labels and a search icon.
 * getLayout inflates and binds the views, and processLogic then builds the page fragments, the
 * adapter and the page listener, so it needs the bound views from getLayout. Tapping a label moves
 * the pager, and each page selection enlarges that label and updates type and title. type and
 * title are the state the search icon passes to SearchQuanInfoActivity. onDestroyView releases the
 * bindings.
 */
package com.sytatro.fengxin.ui.main.circle;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseFragment;
import com.sytatro.fengxin.ui.main.mine.photo.FragmentViewPagerAdapter;
import com.sytatro.fengxin.util.BarUtils;

import java.util.ArrayList;
import java.util.List;

public class CircleCircleFragment extends BaseFragment {
    @BindView(R.id.btn_game)
    TextView btnGame;
    @BindView(R.id.btn_cai_piao)
    TextView btnCaiPiao;
    @BindView(R.id.btn_tou_tiao)
    TextView btnTouTiao;
    @BindView(R.id.btn_handy_service)
    TextView btnHandyService;
    @BindView(R.id.iv_to_search)
    ImageView ivToSearch;
    @BindView(R.id.ll_top_view)
    LinearLayout llTopView;
    private FragmentViewPagerAdapter viewPagerAdapter;
    /**
     * The order of this list fixes the page indices that onViewClicked and onPageSelected switch
     * on.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    @BindView(R.id.fragment_pager)
    ViewPager fragmentPager;
    private CommonQuanFragment gameFragment;
    private LotteryTicketFragment ticketFragment;
    private CommonQuanFragment firstInfoFragment;
    private CommonQuanFragment easyPepoleFragment;
    /**
     * Defaults match page 0, so a search started before any page-selection event still carries
     * page 0's values.
     */
    private String type = "1";
    private String title ="游戏";

    /**
     * Kept so onDestroyView can clear the view fields that ButterKnife.bind set.
     */
    Unbinder unbinder;

    @Override
    public View getLayout(LayoutInflater inflater) {
        // Inflated without a parent; the root view is returned to BaseFragment.
        View view = inflater.inflate(R.layout.fragment_circle_circle,null);
        unbinder = ButterKnife.bind(this, view);
        // Pushes the top row down by the status bar height so content drawn under the bar does not
        // cover the labels.
        BarUtils.addMarginTopEqualStatusBarHeight(llTopView);

        return view;
    }

    @Override
    protected void processLogic() {
        // Pages 0, 2 and 3 are CommonQuanFragment with type ids 1, 2 and 3, and page 1 is the
        // lottery page; the add order below makes these the page indices.
        gameFragment = CommonQuanFragment.newInstance(1);
        ticketFragment = new LotteryTicketFragment();
        firstInfoFragment = CommonQuanFragment.newInstance(2);
        easyPepoleFragment = CommonQuanFragment.newInstance(3);
        fragmentList.add(gameFragment);
        fragmentList.add(ticketFragment);
        fragmentList.add(firstInfoFragment);
        fragmentList.add(easyPepoleFragment);
        // With four pages, a limit of 4 keeps every page alive off screen, so their loaded lists
        // survive switching tabs.
        fragmentPager.setOffscreenPageLimit(4);
        // The child fragment manager is used because the pages are nested inside this fragment.
        viewPagerAdapter = new FragmentViewPagerAdapter(getChildFragmentManager(),getContext(),fragmentList);
        fragmentPager.setAdapter(viewPagerAdapter);
        fragmentPager.setCurrentItem(0);
        fragmentPager.setOnPageChangeListener(new MyOnPageChangeListener());
        fragmentPager.setCurrentItem(0,false);
    }
    @OnClick({R.id.btn_game, R.id.btn_cai_piao, R.id.btn_tou_tiao, R.id.btn_handy_service,R.id.iv_to_search})
    public void onViewClicked(View view) {
        // Each label's case moves the pager to the page index fixed by fragmentList.
        switch (view.getId()) {
            case R.id.btn_game:
                fragmentPager.setCurrentItem(0);
                break;
            case R.id.btn_cai_piao:
                fragmentPager.setCurrentItem(1);
                break;
            case R.id.btn_tou_tiao:
                fragmentPager.setCurrentItem(2);
                break;
            case R.id.btn_handy_service:
                fragmentPager.setCurrentItem(3);
                break;
            case R.id.iv_to_search:
                //不同类型进不同板块
                Intent intent = new Intent(getContext(), SearchQuanInfoActivity.class);
                // The extras are whatever the last selected page left in type and title.
                intent.putExtra("type",type);
                intent.putExtra("title",title);
                startActivity(intent);
                break;
        }
    }
    /**
     * Only onPageSelected acts: the selected page's label is drawn at size 18 and the other three
     * at 14.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            fragmentPager.setCurrentItem(position);
            switch (position){
                case 0:
                    type = "1";
                    title = "游戏";
                    btnGame.setTextSize(18);
                    btnCaiPiao.setTextSize(14);
                    btnTouTiao.setTextSize(14);
                    btnHandyService.setTextSize(14);
                    ivToSearch.setVisibility(View.VISIBLE);
                    ivToSearch.setEnabled(true);
                    break;
                // Page 1 leaves type and title as the previous page set them and hides the search
                // icon; INVISIBLE keeps its space, so the row does not shift.
                case 1:
                    btnGame.setTextSize(14);
                    btnCaiPiao.setTextSize(18);
                    btnTouTiao.setTextSize(14);
                    btnHandyService.setTextSize(14);
                    ivToSearch.setVisibility(View.INVISIBLE);
                    ivToSearch.setEnabled(true);
                    break;
                case 2:
                    type = "2";
                    title = "头条";
                    btnGame.setTextSize(14);
                    btnCaiPiao.setTextSize(14);
                    btnTouTiao.setTextSize(18);
                    btnHandyService.setTextSize(14);
                    ivToSearch.setVisibility(View.VISIBLE);
                    ivToSearch.setEnabled(true);
                    break;
                case 3:
                    type="3";
                    title="便民服务";
                    btnGame.setTextSize(14);
                    btnCaiPiao.setTextSize(14);
                    btnTouTiao.setTextSize(14);
                    btnHandyService.setTextSize(18);
                    ivToSearch.setVisibility(View.VISIBLE);
                    ivToSearch.setEnabled(true);
                    break;
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; calling unbind a second time throws IllegalStateException.
        unbinder.unbind();
    }
}
