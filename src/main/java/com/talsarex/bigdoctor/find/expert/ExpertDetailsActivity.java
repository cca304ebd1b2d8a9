/*
 * Shows one expert's profile, follow and subscribe buttons, and a six-tab pager of that expert's
 * content. initView reads the expert id from the intent, and initData calls expertDetail. The
 * onNext of that request fills the header and records isPay, isFollow, name, price and expertInfo.
 * It then calls setData to rebuild the tabs. Every tab fragment is built with the current isPay,
 * so a successful subscription calls expertDetail again to rebuild the pager with the paid state.
 * onClick sends a user who is not logged in to the login screen before any search, follow, ask or
 * subscribe action.
 */
package com.talsarex.bigdoctor.find.expert;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.application.BigDoctorApplication;
import com.talsarex.bigdoctor.base.BaseActivity;
import com.talsarex.bigdoctor.comm.fragment.CommentListFragment;
import com.talsarex.bigdoctor.find.information.InformationListFragment;
import com.talsarex.bigdoctor.mine.LoginActivity;
import com.talsarex.bigdoctor.mine.adapter.ChannelPagerAdapter;
import com.talsarex.bigdoctor.module.ChannelData;
import com.talsarex.bigdoctor.module.ExpertListBean;
import com.talsarex.bigdoctor.utils.GlideImageLoaderUtil;
import com.talsarex.bigdoctor.utils.ToastUtil;
import com.talsarex.bigdoctor.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class ExpertDetailsActivity extends BaseActivity {
    @Bind(R.id.iv_bg)
    ImageView iv_bg;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.iv_search)
    ImageView iv_search;
    @Bind(R.id.iv_head)
    CircleImageView iv_head;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_num)
    TextView tv_num;
    @Bind(R.id.tv_follow)
    TextView tv_follow;
    @Bind(R.id.tv_ask)
    TextView tv_ask;
    @Bind(R.id.ll_tag)
    TabLayout ll_tag;
    @Bind(R.id.vp_content)
    ViewPager vp_content;
    @Bind(R.id.tv_subscribe)
    TextView tv_subscribe;
    /**
     * Kept in the same order as mChannels: fragment i is shown under channel i's title.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<ChannelData> mChannels = new ArrayList<>();
    private ChannelPagerAdapter mChannelPagerAdapter;
    private String id;

    /**
     * Filled by expertDetail and read by setData and buyPay; they keep their default values until
     * the first detail reply arrives.
     */
    private String expertInfo, name;
    private double price;
    /**
     * isPay gates asking and is passed to every tab; isFollow decides whether a tap on the follow
     * button deletes or adds the follow.
     */
    private boolean isPay, isFollow;


    @Override
    protected void initView() {
        // getExtras() is null when the intent carries no extras, so callers must always put an
        // "id" extra.
        id = getIntent().getExtras().getString("id");
    }

    @Override
    protected void initData() {
        expertDetail();
    }

    private void setData() {
        // Clearing both lists first lets setData run again after a later detail reload without
        // adding duplicate tabs.
        mChannels.clear();
        mFragments.clear();
        mChannels.add(new ChannelData("简介", "1"));
        mChannels.add(new ChannelData("文章", "2"));
        mChannels.add(new ChannelData("课程", "4"));
        mChannels.add(new ChannelData("店铺", "5"));
        mChannels.add(new ChannelData("问答", "6"));
        mChannels.add(new ChannelData("讨论", "7"));
        // Each fragment receives the current isPay, so a change in subscription only reaches the
        // tabs when setData rebuilds them.
        mFragments.add(BriefFragment.newInstance(expertInfo));
        mFragments.add(InformationListFragment.newInstance(2, id, isPay));
        mFragments.add(ExpertLessonFragment.newInstance(2, id, isPay));
        mFragments.add(ExpertLesson2Fragment.newInstance(id, isPay));
        mFragments.add(ExpertAskFragment.newInstance(id, isPay));
        mFragments.add(CommentListFragment.newInstance(2, id, isPay));
        mChannelPagerAdapter = new ChannelPagerAdapter(mFragments, mChannels, getSupportFragmentManager());
        vp_content.setAdapter(mChannelPagerAdapter);
        // A limit equal to the tab count, 6, keeps every tab's fragment alive rather than
        // recreating it on a swipe.
        vp_content.setOffscreenPageLimit(mChannels.size());
        // Runs after setAdapter, so the tabs are built from the new adapter.
        ll_tag.setupWithViewPager(vp_content);
    }


    private void expertDetail() {
        getApiWrapper(true).expertDetail(id).subscribe(new Subscriber<ExpertListBean>() {
            @Override
            public void onCompleted() {
                closeNetDialog();
            }

            @Override
            public void onError(Throwable e) {
                closeNetDialog();
            }

            @Override
            public void onNext(ExpertListBean bean) {
                GlideImageLoaderUtil.displayImage(bean.expertImg, iv_bg, R.mipmap.banner_normal);
                GlideImageLoaderUtil.displayImage(bean.expertAvatar, iv_head, R.mipmap.head_normal);
                tv_name.setText(bean.expertName);
                // For example, followCount 12 and payCount 3 display as "粉丝 12   |    订阅 3".
                tv_num.setText("粉丝 " + bean.followCount + "   |    订阅 " + bean.payCount);
                expertInfo = bean.expertInfo;
                name = bean.expertName;
                price = bean.expertPrice;
                // Both flags compare against the string "1"; any other value, including null,
                // counts as false.
                if ("1".equals(bean.isFollow)) {
                    tv_follow.setText("已关注");
                    isFollow = true;
                } else {
                    isFollow = false;
                    tv_follow.setText("关注");
                }


                if ("1".equals(bean.isPay)) {
                    tv_subscribe.setText("已订阅");
                    isPay = true;
                    // Disabling the button stops another purchase once the expert is subscribed.
                    tv_subscribe.setEnabled(false);
                } else {
                    isPay = false;
                    // For example, expertPrice 99.0 shows as "订阅￥99.0/年", because a double is
                    // joined with its decimal part.
                    tv_subscribe.setText("订阅￥" + bean.expertPrice + "/年");
                    tv_subscribe.setEnabled(true);
                }
                // setData runs last, so the new tabs receive the isPay value set just above.
                setData();
            }
        });
    }


    private void buyPay() {
        // Sends the id plus the name and price saved from the last detail reply; "4" is passed as
        // it stands.
        getApiWrapper(true).buyPay(id, name, price, "4").subscribe(new Subscriber<Object>() {

            @Override
            public void onNext(Object o) {
                ToastUtil.showToast("订阅成功！");
                tv_subscribe.setText("已订阅");
                tv_subscribe.setEnabled(false);
                // Reloading the detail refreshes the counts and rebuilds the tabs with the paid
                // state.
                expertDetail();
            }

            @Override
            public void onCompleted() {
                closeNetDialog();
            }

            @Override
            public void onError(Throwable e) {
                closeNetDialog();
                ToastUtil.showToast(e.getMessage());
            }
        });
    }

    private void followAdd() {
        getApiWrapper(true).followAdd(id, "2").subscribe(new Subscriber<Object>() {
            @Override
            public void onError(Throwable e) {
                closeNetDialog();
            }

            @Override
            public void onCompleted() {
                closeNetDialog();
            }

            @Override
            public void onNext(Object o) {
                ToastUtil.showToast("关注成功！");
                // onClick only calls followAdd while isFollow is false, so this toggle makes it
                // true.
                isFollow = !isFollow;
                tv_follow.setText("已关注");
            }
        });
    }

    private void followDelete() {
        getApiWrapper(true).followDelete(id).subscribe(new Subscriber<Object>() {

            @Override
            public void onError(Throwable e) {
                closeNetDialog();
            }

            @Override
            public void onCompleted() {
                closeNetDialog();
            }

            @Override
            public void onNext(Object o) {
                ToastUtil.showToast("取消关注成功！");
                // onClick only calls followDelete while isFollow is true, so this toggle makes it
                // false, and the next tap adds the follow again.
                isFollow = !isFollow;

                tv_follow.setText("关注");
            }

        });
    }


    /**
     * The view binder routes all five ids to this method, which branches on the clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.iv_search, R.id.tv_follow, R.id.tv_ask, R.id.tv_subscribe})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                if (BigDoctorApplication.isLogin()) {
                    openActivity(SearchExpertActivity.class);
                } else {
                    openActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_follow:
                if (BigDoctorApplication.isLogin()) {
                    if (isFollow) {
                        followDelete();
                    } else {
                        followAdd();
                    }
                } else {
                    openActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_ask:
                // Asking needs both a login and a subscription; the expert id and showType 1 are
                // passed to AskActivity.
                if (BigDoctorApplication.isLogin()) {
                    if (isPay) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", id);
                        bundle.putInt("showType", 1);
                        openActivity(AskActivity.class, bundle);
                    } else {
                        ToastUtil.showToast("请先去订阅");
                    }
                } else {
                    openActivity(LoginActivity.class);
                }

                break;
            case R.id.tv_subscribe:
                if (BigDoctorApplication.isLogin()) {
                    // No isPay check is made here, because the button is disabled once the expert
                    // is subscribed.
                    buyPay();
                } else {
                    openActivity(LoginActivity.class);
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_expert_details;
    }
}
