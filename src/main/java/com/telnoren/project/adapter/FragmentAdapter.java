/*
 * Supplies fragments to a ViewPager from a fixed list, with optional tab titles taken from a
 * second list.
 */
package com.telnoren.project.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> list_fragment;   //		fragment列表
    private List<String> list_Title;        //		tab名的列表

    /**
     * viewpage 适配器
     *
     * @param fm
     * @param list_fragment
     * @param list_Title
     */
    public FragmentAdapter(FragmentManager fm, List<Fragment> list_fragment, List<String> list_Title) {
        super(fm);
        this.list_fragment = list_fragment;
        this.list_Title = list_Title;
    }

    /**
     * Leaves list_Title unset, so this form suits pagers that never ask for page titles.
     */
    public FragmentAdapter(FragmentManager fm, List<Fragment> list_fragment) {
        super(fm);
        this.list_fragment = list_fragment;
    }

    @Override
    public Fragment getItem(int position) {
        return list_fragment.get(position);
    }

    @Override
    public int getCount() {
        return list_fragment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The index wraps around the title list: for example, position 4 with 3 titles gives title
        // 1. So there may be fewer titles than fragments, but not zero titles.
        return list_Title.get(position % list_Title.size());
    }

}
