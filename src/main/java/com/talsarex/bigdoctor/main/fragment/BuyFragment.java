/*
 * Shows a titled screen that, for a logged-in user, pages between two SubscribeFragment instances
 * (types 1 and 2) under tabs, and otherwise shows a login prompt whose button opens LoginActivity.
 * initView registers with the default EventBus and fills the two parallel lists. initData picks
 * which layout to show from BigDoctorApplication.isLogin(). A sticky LoginEvent delivered on the
 * main thread reruns initData, so the tabs appear after login without reopening the screen.
 */
package com.talsarex.bigdoctor.main.fragment;

import android.view.View;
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
import com.talsarex.bigdoctor.buy.SubscribeFragment;
import com.talsarex.bigdoctor.mine.LoginActivity;
import com.talsarex.bigdoctor.mine.adapter.ChannelPagerAdapter;
import com.talsarex.bigdoctor.module.ChannelData;
import com.talsarex.bigdoctor.module.event.LoginEvent;
import com.talsarex.bigdoctor.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 说明:购买界面  -- 订阅专家和购买课程
 *
 */
public class BuyFragment extends BaseFragment {
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.ll_tab)
    TabLayout ll_tab;
    @Bind(R.id.ll_no_login)
    LinearLayout ll_no_login;
    @Bind(R.id.vp_content)
    ViewPager vp_content;
    private ChannelPagerAdapter mChannelPagerAdapter;
    /**
     * Index-aligned with mChannels: entry i here is the page for channel i, and both lists are
     * filled once in initView.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<ChannelData> mChannels = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_save;
    }

    @Override
    protected void initView(View view) {
        // Because the subscription is sticky, a LoginEvent posted before this call is still
        // delivered once registration happens.
        EventBus.getDefault().register(this);
        iv_back.setVisibility(View.GONE);
        tv_title.setText("订阅/购买");
        mChannels.add(new ChannelData("课程", "1"));
        mChannels.add(new ChannelData("专家", "2"));
        mFragments.add(SubscribeFragment.newInstance(1));
        mFragments.add(SubscribeFragment.newInstance(2));
    }

    @Override
    protected void initData() {
        if(BigDoctorApplication.isLogin()){
            ll_tab.setVisibility(View.VISIBLE);
            vp_content.setVisibility(View.VISIBLE);
            ll_no_login.setVisibility(View.GONE);
            mChannelPagerAdapter = new ChannelPagerAdapter(mFragments, mChannels, getChildFragmentManager());
            vp_content.setAdapter(mChannelPagerAdapter);
            // With two channels the limit is 2, so both pages stay created while the user swipes
            // between them.
            vp_content.setOffscreenPageLimit(mChannels.size());
            ll_tab.setupWithViewPager(vp_content);
            ll_tab.setTabsFromPagerAdapter(mChannelPagerAdapter);
        }else{
            ll_tab.setVisibility(View.GONE);
            vp_content.setVisibility(View.GONE);
            ll_no_login.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.btn_go})
    void onClick() {
        openActivity(LoginActivity.class);
    }

    /**
     * Sticky, so a login that happened before this fragment registered still triggers a refresh;
     * MAIN keeps the visibility and adapter changes on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMain(LoginEvent event) {
        LogUtils.e("购买首页执行了监听");
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every sticky event on the default bus, not only LoginEvent, so subscribers that
        // register later get none of them replayed.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }
}
