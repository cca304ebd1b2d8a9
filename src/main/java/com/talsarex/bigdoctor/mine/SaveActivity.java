/*
 * Shows a saved-items screen with two tabs, courses and articles, each backed by its own fragment
 * in a ViewPager. initView fills mChannels and mFragments in matching order. initData hands both
 * lists to ChannelPagerAdapter, so index 0 of each list forms one tab and index 1 the other.
 */
package com.talsarex.bigdoctor.mine;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.base.BaseActivity;
import com.talsarex.bigdoctor.mine.adapter.ChannelPagerAdapter;
import com.talsarex.bigdoctor.mine.fragment.SaveArticleFragment;
import com.talsarex.bigdoctor.mine.fragment.SaveCourseFragment;
import com.talsarex.bigdoctor.module.ChannelData;

import java.util.ArrayList;
import java.util.List;

public class SaveActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_title)
    TextView tv_title;
    /**
     * Parallel to mChannels: the fragment at each index is the page for the channel at the same
     * index, so adding a tab means adding to both lists.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<ChannelData> mChannels = new ArrayList<>();
    private ChannelPagerAdapter mChannelPagerAdapter;
    @Bind(R.id.ll_tab)
    TabLayout ll_tab;
    @Bind(R.id.vp_content)
    ViewPager vp_content;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_save;
    }

    @Override
    protected void initView() {
        tv_title.setText("我的收藏");
        mChannels.add(new ChannelData("课程", "1"));
        mChannels.add(new ChannelData("文章", "2"));
        mFragments.add(new SaveCourseFragment());
        mFragments.add(new SaveArticleFragment());
    }

    @Override
    protected void initData() {
        // The support fragment manager is used because the pages are androidx fragments.
        mChannelPagerAdapter = new ChannelPagerAdapter(mFragments, mChannels, getSupportFragmentManager());
        vp_content.setAdapter(mChannelPagerAdapter);
        // The limit equals the channel count (2), so both pages stay created while switching tabs.
        vp_content.setOffscreenPageLimit(mChannels.size());
        // Linking the tabs to the pager keeps swiping and tab taps in step.
        ll_tab.setupWithViewPager(vp_content);
        ll_tab.setTabsFromPagerAdapter(mChannelPagerAdapter);
    }

    @OnClick(R.id.iv_back)
    void onClick() {
        finish();
    }
}
