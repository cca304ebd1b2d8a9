/*
 * Shows one course's details, loaded by its id, and lets a logged-in user collect, uncollect or
 * buy it. The id comes from the launching intent in initView; every onResume fetches the lesson
 * detail, and setData fills the header and buttons and rebuilds the catalog and comment tabs.
 * isFollow and isReadable, taken from the response, decide what a tap on collect or buy does. A
 * successful purchase fetches the detail again so the buy button shows the new state. A logged-out
 * user's taps open the login screen instead.
 */
package com.talsarex.bigdoctor.find.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.application.BigDoctorApplication;
import com.talsarex.bigdoctor.base.BaseActivity;
import com.talsarex.bigdoctor.comm.fragment.CommentListFragment;
import com.talsarex.bigdoctor.mine.LoginActivity;
import com.talsarex.bigdoctor.mine.adapter.ChannelPagerAdapter;
import com.talsarex.bigdoctor.module.CatalogData;
import com.talsarex.bigdoctor.module.ChannelData;
import com.talsarex.bigdoctor.module.LessonDetailData;
import com.talsarex.bigdoctor.utils.GlideImageLoaderUtil;
import com.talsarex.bigdoctor.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 描述：课程详情
 *
 */
public class CourseDetailsActivity extends BaseActivity {

    @Bind(R.id.iv_bg)
    ImageView iv_bg;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.iv_img)
    ImageView iv_img;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_save_num)
    TextView tv_save_num;
    @Bind(R.id.tv_add_num)
    TextView tv_add_num;
    @Bind(R.id.tv_desc)
    TextView tv_desc;
    @Bind(R.id.ll_tab)
    TabLayout ll_tab;
    @Bind(R.id.vp_content)
    ViewPager vp_content;
    @Bind(R.id.tv_follow)
    TextView tv_follow;
    @Bind(R.id.tv_buy)
    TextView tv_buy;
    /**
     * Parallel lists: the fragment at each index is the page for the channel at the same index,
     * and setTab rebuilds both together.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<ChannelData> mChannels = new ArrayList<>();
    private ChannelPagerAdapter mChannelPagerAdapter;
    /**
     * Mirrors the server's collect state; a tap on the collect view removes the collection when
     * true and adds it when false.
     */
    private boolean isFollow;
    private String id, title, lessonImg, lessonType, name;
    private double price;
    private String isReadable;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_course_details;
    }

    /**
     * 初始化View
     */
    @Override
    protected void initView() {
        // The launching intent must carry extras with an "id"; getExtras() returns null when none
        // were put, and this call would then throw.
        id = getIntent().getExtras().getString("id");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here, not in initView, reloads the detail each time the screen returns to the
        // front, for example after the login screen opened by a tap closes.
        lessonDetail();
    }

    private void setData(LessonDetailData data) {
        // These fields must be set before setTab, which passes lessonType, name and lessonImg to
        // the catalog page; isReadable, price and name are also read later by the buy tap and the
        // purchase request.
        isReadable = data.isReadable;
        price = data.lessonPrice;
        name = data.lessonName;
        title = data.category1;
        lessonImg = data.lessonImg;
        lessonType = data.lessonType;
        setTab(data.sourceList);
        GlideImageLoaderUtil.loadImageTransform(mContext, data.lessonImg, iv_bg);
        GlideImageLoaderUtil.displayImage(data.lessonImg, iv_img, R.mipmap.logo_course);
        tv_title.setText(data.lessonName);
        // Example: category "A" and author "B" give the line "A | B".
        tv_name.setText(data.category1 + " | " + data.authorName);
        tv_save_num.setText(data.collectCount + "");
        tv_add_num.setText(data.payCount + "");
        tv_desc.setText(data.lessonInfo);
        // Only the string "1" counts as collected; null or any other value shows the plain collect
        // label.
        if ("1".equals(data.isCollect)) {
            tv_follow.setText("已收藏");
            isFollow = true;
        } else {
            tv_follow.setText("收藏");
            isFollow = false;
        }

        // "2" disables the button as already bought, "1" offers membership, and anything else,
        // null included, shows the price; a price of 9.9 gives a label ending in "9.9)".
        if ("2".equals(isReadable)) {
            tv_buy.setText("已购买");
            tv_buy.setEnabled(false);
        } else if ("1".equals(isReadable)) {
            tv_buy.setText("加入会员");
            tv_buy.setEnabled(true);
        } else {
            tv_buy.setText("购买（" + data.lessonPrice + ")");
            tv_buy.setEnabled(true);
        }
    }

    private void setTab(ArrayList<CatalogData> sourceList) {
        // Clearing first matters because setTab runs on every load; without it each resume would
        // append another pair of pages.
        mChannels.clear();
        mFragments.clear();
        mChannels.add(new ChannelData("目录", "1"));
        mChannels.add(new ChannelData("评论", "2"));
        mFragments.add(CourseListFragment.newInstance(lessonType, sourceList, name, lessonImg));
        mFragments.add(CommentListFragment.newInstance(3, id));

        mChannelPagerAdapter = new ChannelPagerAdapter(mFragments, mChannels, getSupportFragmentManager());
        vp_content.setAdapter(mChannelPagerAdapter);
        // With two channels the limit is 2, so neither page is destroyed when the user swipes
        // between them.
        vp_content.setOffscreenPageLimit(mChannels.size());
        ll_tab.setupWithViewPager(vp_content);
    }

    private void lessonDetail() {
        // The network dialog closes on either completion or error; only onNext touches the views,
        // through setData.
        getApiWrapper(true).lessonDetail(id).subscribe(new Subscriber<LessonDetailData>() {
            @Override
            public void onCompleted() {
                closeNetDialog();
            }

            @Override
            public void onError(Throwable e) {
                closeNetDialog();
            }

            @Override
            public void onNext(LessonDetailData data) {
                setData(data);
            }
        });
    }

    private void collectAdd() {
        getApiWrapper(true).collectAdd(id, "3").subscribe(new Subscriber<Object>() {
            @Override
            public void onError(Throwable e) {
                closeNetDialog();
            }

            @Override
            public void onCompleted() {
                closeNetDialog();
            }

            @Override
            public void onNext(Object result) {
                // The state flips only after the server accepts the request, so a failed call
                // leaves isFollow and the label unchanged.
                isFollow = !isFollow;
                tv_follow.setText("已收藏");
            }
        });
    }

    private void collectDelete() {
        getApiWrapper(true).collectDelete(id).subscribe(new Subscriber<Object>() {
            @Override
            public void onError(Throwable e) {
                closeNetDialog();
            }

            @Override
            public void onCompleted() {
                closeNetDialog();
            }

            @Override
            public void onNext(Object result) {
                isFollow = !isFollow;
                tv_follow.setText("收藏");
            }
        });
    }

    /**
     * On success the detail is fetched again so the buy button updates; an error shows its message
     * in a toast.
     */
    private void buyPay(String payType) {
        getApiWrapper(true).buyPay(id, name, price, payType).subscribe(new Subscriber<Object>() {
            @Override
            public void onNext(Object result) {
                lessonDetail();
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

    @OnClick({R.id.iv_back, R.id.tv_follow, R.id.tv_buy})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_follow:
                if (BigDoctorApplication.isLogin()) {
                    if (isFollow) {
                        collectDelete();
                    } else {
                        collectAdd();
                    }
                } else {
                    openActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_buy:
                if (BigDoctorApplication.isLogin()) {
                    // A purchase request with pay type "2" is sent only when isReadable is neither
                    // "2" nor "1"; for those two values the tap does nothing here.
                    if (!"2".equals(isReadable) && !"1".equals(isReadable)) {
                        buyPay("2");
                    }
                } else {
                    openActivity(LoginActivity.class);
                }
                break;
        }
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {

    }
}
