/*
 * Supplies pages and tab titles to a FragmentPagerAdapter from two lists passed in at
 * construction, which the adapter keeps by reference rather than copying. getItem records each
 * fragment it hands out in a map keyed by position, and destroyItem drops that entry after the
 * base class has handled the page.
 */
package com.evvitia.iousave.www.adapter;

import android.annotation.SuppressLint;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;//fragment 集
    private final  List<String> titles;//fragment 页面标题集
    @SuppressLint("UseSparseArrays")
    private final Map<Integer,Fragment> fragmentCache = new HashMap<>();//fragment 页面缓存集

    public RecordPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        fragmentCache.remove(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The modulo wraps the position into the list, so with three fragments position 4 yields
        // fragments.get(1); since getCount is the list size, the pager's own positions already
        // fall in range.
        final Fragment fragment =  fragments.get(position % fragments.size());
        fragmentCache.put(position,fragment);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if(titles == null){
            return "";
        }
        // The same wrap applies to titles, so a titles list shorter than the fragment list repeats
        // its titles from the start.
        final int index = position % titles.size();
        return index < titles.size() ? titles.get(index) : "";
    }

    @Override
    public Parcelable saveState() {
        return super.saveState();
    }
}
