/*
 * Serves a fixed list of prebuilt views as ViewPager pages, and titles each page from the
 * ChannelData at the same index. instantiateItem returns the page view itself as the key, which is
 * why isViewFromObject compares by identity.
 */
package com.talsarex.bigdoctor.find.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.talsarex.bigdoctor.module.ChannelData;

import java.util.List;

public class LivePagerAdapter extends PagerAdapter {

    protected List<ChannelData> mChannels;

    private List<View> mLiveInfoList = null;

    public LivePagerAdapter(List<View> liveInfoList, List<ChannelData> channels) {
        mLiveInfoList = liveInfoList;
        mChannels = channels;
    }

    @Override
    public int getCount() {
        // The page count comes from the view list alone, so that list must be non-null.
        return mLiveInfoList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // When channels are missing, or there are fewer channels than pages, the title is empty
        // instead of an index error.
        if (mChannels == null || mChannels.size() <= position) {
            return "";
        }
        return mChannels.get(position).title;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mLiveInfoList.get(position));
        return mLiveInfoList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Views stay in the list after they are removed, so a page scrolled back into range adds
        // the same view again.
        container.removeView(mLiveInfoList.get(position));
    }


}
