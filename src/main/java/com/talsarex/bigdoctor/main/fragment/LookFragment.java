/*
 * Shows two history pages, one per channel, to a logged-in user, and a login prompt otherwise.
 * initView builds the channel titles and matching HistoryFragment pages and registers for
 * LoginEvent. initData picks between the tab-and-pager layout and the prompt from the login flag,
 * and a login event reruns initData so the screen switches without being recreated. The button
 * under the prompt opens LoginActivity.
 */
package com.talsarex.bigdoctor.main.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.application.BigDoctorApplication;
import com.talsarex.bigdoctor.base.BaseFragment;
import com.talsarex.bigdoctor.history.HistoryFragment;
import com.talsarex.bigdoctor.mine.LoginActivity;
import com.talsarex.bigdoctor.mine.adapter.ChannelPagerAdapter;
import com.talsarex.bigdoctor.module.ChannelData;
import com.talsarex.bigdoctor.module.event.LoginEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LookFragment extends BaseFragment {
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.ll_tab)
    TabLayout ll_tab;
    @Bind(R.id.ll_no_login)
    LinearLayout ll_no_login;
    @Bind(R.id.btn_go)
    Button btn_go;
    @Bind(R.id.vp_content)
    ViewPager vp_content;
    /**
     * mFragments and mChannels are filled in the same order and passed together to the adapter, so
     * index 0 pairs the first channel with HistoryFragment.newInstance(1) and index 1 pairs the
     * second with newInstance(2).
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<ChannelData> mChannels = new ArrayList<>();
    private ChannelPagerAdapter mChannelPagerAdapter;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_save;
    }

    @Override
    protected void initView(View rootView) {
        // Because onEventMain is a sticky subscriber, registering makes EventBus deliver any
        // LoginEvent already posted right away, which can run initData from inside this call.
        EventBus.getDefault().register(this);
        iv_back.setVisibility(View.GONE);
        tv_title.setText("历史记录");
        mChannels.add(new ChannelData("课程", "1"));
        mChannels.add(new ChannelData("专家", "2"));
        mFragments.add(HistoryFragment.newInstance(1));
        mFragments.add(HistoryFragment.newInstance(2));
    }

    @Override
    protected void initData() {
        if (BigDoctorApplication.isLogin()) {
            ll_tab.setVisibility(View.VISIBLE);
            vp_content.setVisibility(View.VISIBLE);
            ll_no_login.setVisibility(View.GONE);
            mChannelPagerAdapter = new ChannelPagerAdapter(mFragments, mChannels, getChildFragmentManager());
            vp_content.setAdapter(mChannelPagerAdapter);
            // With two channels the limit is 2, which keeps both pages alive off screen instead of
            // recreating them on each swipe.
            vp_content.setOffscreenPageLimit(mChannels.size());
            ll_tab.setupWithViewPager(vp_content);
            ll_tab.setTabsFromPagerAdapter(mChannelPagerAdapter);
        }else {
            ll_tab.setVisibility(View.GONE);
            vp_content.setVisibility(View.GONE);
            ll_no_login.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btn_go)
    void onClick() {
        openActivity(LoginActivity.class);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMain(LoginEvent event) {
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // removeAllStickyEvents clears every sticky event on the default bus, not only LoginEvent,
        // before this fragment stops listening.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }
}
