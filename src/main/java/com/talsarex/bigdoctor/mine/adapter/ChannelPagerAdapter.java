/*
 * Supplies a fixed list of fragments as view pager pages, with tab titles taken from the channel
 * at the same index. Null lists become empty lists, so getCount returns 0 instead of throwing.
 */
package com.talsarex.bigdoctor.mine.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.talsarex.bigdoctor.module.ChannelData;

import java.util.ArrayList;
import java.util.List;

/**
 * fragment切换的adapter
 */

public class ChannelPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> mFragments;
    private List<ChannelData> mChannels;

    public ChannelPagerAdapter(List<Fragment> fragments, List<ChannelData> channels, FragmentManager fm) {
        super(fm);
        mFragments =fragments==null?new ArrayList<>():fragments;
        mChannels =channels==null?new ArrayList<>():channels;

    }




    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are matched by index: with 3 fragments and 2 channels, the third page's title is
        // "".
        if(mChannels!=null&&mChannels.size()>position){
            return mChannels.get(position).title;
        }
        return "";
    }

    // 每次刷新时都重建所有页面
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
