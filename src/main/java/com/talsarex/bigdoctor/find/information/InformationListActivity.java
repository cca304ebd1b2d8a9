/*
 * Shows article channels as tabs over a swipeable pager, with one list fragment per channel, plus
 * a back button and a search entry. initData requests the channel list. When the list arrives,
 * addTag turns each category into a tab title and an InformationListFragment for that category id,
 * then connects the pager and the tabs. Clicks on back and search arrive through onClick.
 */
package com.talsarex.bigdoctor.find.information;

import android.view.View;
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
import com.talsarex.bigdoctor.module.CategoryBean;
import com.talsarex.bigdoctor.module.CategoryData;
import com.talsarex.bigdoctor.module.ChannelData;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 资讯资料页 *
 */
public class InformationListActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_search)
    TextView tv_search;
    @Bind(R.id.ll_tag)
    TabLayout ll_tag;
    @Bind(R.id.vp_content)
    ViewPager vp_content;
    private ChannelPagerAdapter mChannelPagerAdapter;
    /**
     * Kept index-aligned with mChannels, so page i's fragment and tab i's title come from the same
     * category.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<ChannelData> mChannels = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_information_list;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        categoryList();
    }

    /**
     * Appends to the existing lists rather than replacing them. An empty list gives the pager an
     * adapter with no pages and no tabs.
     */
    private void addTag(List<CategoryBean> list) {
        for (int i = 0; i < list.size(); i++) {
            CategoryBean record = list.get(i);
            mChannels.add(new ChannelData(record.name, record.id));
            // Show type 1 makes the fragment read the id as a category id, so its articles are
            // filtered by this channel.
            mFragments.add(InformationListFragment.newInstance(1, record.id));
        }
        mChannelPagerAdapter = new ChannelPagerAdapter(mFragments, mChannels, getSupportFragmentManager());
        vp_content.setAdapter(mChannelPagerAdapter);
        // The limit equals the channel count, so every page stays alive once created. For example,
        // 5 channels gives a limit of 5.
        vp_content.setOffscreenPageLimit(mChannels.size());
        // The adapter is set first because the tab layout builds its tabs from the pager's
        // adapter.
        ll_tag.setupWithViewPager(vp_content);
        ll_tag.setTabsFromPagerAdapter(mChannelPagerAdapter);
    }

    /**
     * 栏目列表
     */
    private void categoryList() {
        getApiWrapper(false).categoryList("3").subscribe(new Subscriber<CategoryData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(CategoryData categoryData) {
                // A null result adds no tabs. onError does nothing, so a failed request also
                // leaves the pager empty.
                if (categoryData != null) {
                    addTag(categoryData.list);
                }
            }
        });
    }


    @OnClick({R.id.iv_back, R.id.tv_search})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                openActivity(SearchInfoActivity.class);
                break;
        }
    }

}
