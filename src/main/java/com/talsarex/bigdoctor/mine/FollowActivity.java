/*
 * Shows the user's follows as two swipeable tabs, experts and institutions. initView fills two
 * parallel lists: channel labels, and FollowFragment pages created with 1 and 2 in the same order.
 * initData hands both lists to ChannelPagerAdapter, sets it on the pager and links the tab bar to
 * it.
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
import com.talsarex.bigdoctor.mine.fragment.FollowFragment;
import com.talsarex.bigdoctor.module.ChannelData;

import java.util.ArrayList;
import java.util.List;

public class FollowActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.ll_tab)
    TabLayout ll_tab;
    @Bind(R.id.vp_content)
    ViewPager vp_content;

    private ChannelPagerAdapter mChannelPagerAdapter;
    private List<Fragment> mFragments = new ArrayList<>();
    private List<ChannelData> mChannels = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_save;
    }

    @Override
    protected void initView() {
        tv_title.setText("我的关注");
        mChannels.add(new ChannelData("专家","1"));
        mChannels.add(new ChannelData("机构","2"));
        mFragments.add(FollowFragment.newInstance(1));
        mFragments.add(FollowFragment.newInstance(2));

    }

    /**
     * The lists are filled only in initView, so this relies on initView having run first. The
     * offscreen limit equals the channel count, 2 here, so both fragments stay alive while the
     * user swipes between them.
     */
    @Override
    protected void initData() {
        mChannelPagerAdapter = new ChannelPagerAdapter(mFragments, mChannels, getSupportFragmentManager());
        vp_content.setAdapter(mChannelPagerAdapter);
        vp_content.setOffscreenPageLimit(mChannels.size());
        ll_tab.setupWithViewPager(vp_content);
        ll_tab.setTabsFromPagerAdapter(mChannelPagerAdapter);

    }

    @OnClick(R.id.iv_back)
    void onClick(){
        finish();
    }
}
