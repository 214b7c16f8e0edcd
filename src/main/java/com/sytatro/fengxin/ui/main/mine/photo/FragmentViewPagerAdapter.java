/*
 * Pages through a fixed list of fragments while keeping every created fragment in the fragment
 * manager. When a page leaves the window, it is hidden rather than detached, and it is shown again
 * when the pager asks for it. The context must be a FragmentActivity, because both show and hide
 * run on its support fragment manager.
 */
package com.sytatro.fengxin.ui.main.mine.photo;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class FragmentViewPagerAdapter extends FragmentPagerAdapter {
    List<Fragment> list;
    private Context context;

    public FragmentViewPagerAdapter(FragmentManager fm, Context context,
                                    List<Fragment> list) {
        super(fm);
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The page count follows the list size, so the list passed in sets both the number and the
        // order of pages.
        return list.size();
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }
    @Override
    public Fragment instantiateItem(ViewGroup container, int position) {
        // super finds the fragment or adds it, and the separate show transaction undoes any
        // earlier hide from destroyItem.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
        return fragment;
    }

    /**
     * super is never called here, so the fragment stays attached and keeps its view.
     * commitAllowingStateLoss lets the hide go through even after the activity's state has been
     * saved.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 只隐藏，不销毁 Fragment
        Fragment fragment = list.get(position);
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
    }
}
