/*
 * Shows one organisation's detail page: its image, name, follower count and description, a follow
 * toggle, and three tabbed pages of related content. initView reads the organisation id from the
 * launching intent, then builds three tab titles and three fragments, each given that id, in
 * matching order for the pager adapter. initData fetches the detail record, and its onNext fills
 * the header and sets isFollow. The follow button reads isFollow to choose between followAdd and
 * followDelete, and each success flips the flag and restyles the button, so the flag and the label
 * stay in step.
 */
package com.talsarex.bigdoctor.find.organ;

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
import com.talsarex.bigdoctor.comm.fragment.InformationFragment;
import com.talsarex.bigdoctor.mine.LoginActivity;
import com.talsarex.bigdoctor.mine.adapter.ChannelPagerAdapter;
import com.talsarex.bigdoctor.module.ChannelData;
import com.talsarex.bigdoctor.module.OrgBean;
import com.talsarex.bigdoctor.utils.GlideImageLoaderUtil;
import com.talsarex.bigdoctor.utils.ToastUtil;
import com.talsarex.bigdoctor.view.SelectableRoundedImageView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class OrganDetailsActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.iv_img)
    SelectableRoundedImageView iv_img;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_num)
    TextView tv_num;
    @Bind(R.id.tv_info)
    TextView tv_info;
    @Bind(R.id.ll_tab)
    TabLayout ll_tab;
    @Bind(R.id.vp_content)
    ViewPager vp_content;
    @Bind(R.id.tv_right_tip)
    TextView tv_right_tip;

    private List<Fragment> mFragments = new ArrayList<>();
    private List<ChannelData> mChannels = new ArrayList<>();
    private ChannelPagerAdapter mChannelPagerAdapter;
    /**
     * Organisation id taken from the "id" intent extra; passed to every tab fragment and to the
     * detail and follow requests.
     */
    private String id;
    /**
     * Whether the current user follows this organisation; set from the detail response and flipped
     * after each successful follow or unfollow.
     */
    private boolean isFollow;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_organ_details;
    }

    @Override
    protected void initView() {
        // Requires the intent to carry extras with an "id" string, as OrganListActivity's item
        // click supplies.
        id = getIntent().getExtras().getString("id");
        tv_title.setVisibility(View.GONE);
        tv_right_tip.setVisibility(View.VISIBLE);

        // Titles and fragments are paired by index, so these two lists must keep the same order:
        // index 0 is the information page, 1 the lesson page and 2 the comment list.
        mChannels.add(new ChannelData("资讯", "1"));
        mChannels.add(new ChannelData("课程", "3"));
        mChannels.add(new ChannelData("讨论", "4"));

        mFragments.add(InformationFragment.newInstance(1, id));
        mFragments.add(OrganLessonFragment.newInstance(1, id));
        mFragments.add(CommentListFragment.newInstance(1, id));

        mChannelPagerAdapter = new ChannelPagerAdapter(mFragments, mChannels, getSupportFragmentManager());
        vp_content.setAdapter(mChannelPagerAdapter);
        // The off-screen limit equals the channel count (3), so each tab's fragment stays alive
        // once created, and switching tabs does not rebuild its list.
        vp_content.setOffscreenPageLimit(mChannels.size());
        ll_tab.setupWithViewPager(vp_content);
        ll_tab.setTabsFromPagerAdapter(mChannelPagerAdapter);
    }

    @Override
    protected void initData() {
        orgDetail();
    }

    @OnClick({R.id.iv_back,R.id.tv_right_tip})
    void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right_tip:
                // Logged-out users are sent to login instead of toggling; the choice between add
                // and delete relies on isFollow having been set by orgDetail.
                if (BigDoctorApplication.isLogin()){
                    if (isFollow){
                        followDelete();
                    }else{
                        followAdd();
                    }
                }else {
                    openActivity(LoginActivity.class);
                }
                break;
        }
    }

    private void orgDetail(){
        // closeNetDialog is called in both onCompleted and onError, so it runs whether the request
        // succeeds or fails. On error the header keeps its layout values and isFollow stays false.
        getApiWrapper(true).orgDetail(id).subscribe(new Subscriber<OrgBean>() {
            @Override
            public void onCompleted() {
                closeNetDialog();
            }

            @Override
            public void onError(Throwable e) {
                closeNetDialog();
            }

            @Override
            public void onNext(OrgBean data) {
                GlideImageLoaderUtil.displayImage(data.orgImg,iv_img,R.mipmap.jigou_normal);
                tv_name.setText(data.name);
                tv_num.setText("已加入"+data.followCount);
                tv_info.setText(data.orgInfo);
                // Only the exact string "1" counts as followed; any other value, including null,
                // shows the unfollowed label in the main colour.
                if ("1".equals(data.isFollowed)){
                    isFollow = true;
                    tv_right_tip.setText("已关注");
                    tv_right_tip.setTextColor(getResources().getColor(R.color.color_aaa));
                }else{
                    isFollow = false;
                    tv_right_tip.setText("关注");
                    tv_right_tip.setTextColor(getResources().getColor(R.color.main_color));
                }
            }
        });
    }

    private void followAdd(){
        // The literal "6" is passed through unchanged; the same literal is sent as the category
        // type in OrganListActivity.categoryList.
        getApiWrapper(true).followAdd(id,"6").subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                closeNetDialog();
            }

            @Override
            public void onError(Throwable e) {
                closeNetDialog();
            }

            @Override
            public void onNext(Object data) {
                ToastUtil.showToast("关注成功！");
                // Flipped rather than set: onClick reaches this path only while isFollow is false,
                // so it becomes true, matching the grey label set below.
                isFollow = !isFollow;
                tv_right_tip.setText("已关注");
                tv_right_tip.setTextColor(getResources().getColor(R.color.color_aaa));
            }
        });
    }

    private void followDelete(){
        getApiWrapper(true).followDelete(id).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                closeNetDialog();
            }

            @Override
            public void onError(Throwable e) {
                closeNetDialog();
            }

            @Override
            public void onNext(Object data) {
                ToastUtil.showToast("取消关注成功！");
                isFollow = !isFollow;
                tv_right_tip.setText("关注");
                tv_right_tip.setTextColor(getResources().getColor(R.color.main_color));
            }
        });
    }
}
