/*
 * Builds a discovery screen with an auto-turning image carousel, four section headers, and four
 * recycler lists backed by the article, expert, organ and course adapters. initView configures the
 * banner and gives each list a layout, an adapter and an item-click handler that opens the
 * matching detail activity. initData fires one carousel request and four recommendList requests,
 * each keyed by a location code that recommendList maps to one adapter. It also installs a
 * pull-to-refresh handler that repeats the same five requests. The headers open their section's
 * main screen only for a logged-in user; anyone else gets LoginActivity.
 */
package com.talsarex.bigdoctor.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baoyz.widget.PullRefreshLayout;
import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.application.BigDoctorApplication;
import com.talsarex.bigdoctor.base.BaseFragment;
import com.talsarex.bigdoctor.comm.InfoDetailsActivity;
import com.talsarex.bigdoctor.find.adapter.ArticleAdapter;
import com.talsarex.bigdoctor.find.adapter.ExpertCourseAdapter;
import com.talsarex.bigdoctor.find.adapter.ExpertAdapter;
import com.talsarex.bigdoctor.find.adapter.OrganAdapter;
import com.talsarex.bigdoctor.find.course.CourseDetailsActivity;
import com.talsarex.bigdoctor.find.course.CourseMainActivity;
import com.talsarex.bigdoctor.find.expert.ExpertDetailsActivity;
import com.talsarex.bigdoctor.find.expert.ExpertMainActivity;
import com.talsarex.bigdoctor.find.information.InformationListActivity;
import com.talsarex.bigdoctor.find.organ.OrganDetailsActivity;
import com.talsarex.bigdoctor.find.organ.OrganListActivity;
import com.talsarex.bigdoctor.mine.LoginActivity;
import com.talsarex.bigdoctor.module.CarouselBean;
import com.talsarex.bigdoctor.module.CarouselData;
import com.talsarex.bigdoctor.module.RecommendBean;
import com.talsarex.bigdoctor.module.RecommendData;
import com.talsarex.bigdoctor.utils.BannerJumpUtils;
import com.talsarex.bigdoctor.utils.DensityUtil;
import com.talsarex.bigdoctor.utils.ManagerUtils;
import com.talsarex.bigdoctor.view.convenientbanner.ConvenientBanner;
import com.talsarex.bigdoctor.view.convenientbanner.holder.CBViewHolderCreator;
import com.talsarex.bigdoctor.view.convenientbanner.holder.NetImageLoadHolder;
import com.talsarex.bigdoctor.view.convenientbanner.listener.OnItemClickListener;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import java.util.List;

import rx.Subscriber;

/**
 * 说明:发现模块
 *
 */
public class FindFragment extends BaseFragment {
    @Bind(R.id.banner)
    ConvenientBanner banner;
    /**
     * Drawable pair passed to banner.setPageIndicator for the page dots.
     */
    private int[] indicator = new int[]{
            R.mipmap.pager_normal, R.mipmap.pager_press};
    @Bind(R.id.pull_root)
    PullRefreshLayout pull_root;
    @Bind(R.id.tv_information)
    TextView tv_information;
    @Bind(R.id.tv_exper)
    TextView tv_exper;
    @Bind(R.id.tv_course)
    TextView tv_course;
    @Bind(R.id.tv_organ)
    TextView tv_organ;
    @Bind(R.id.lv_information)
    RecyclerView lv_information;
    @Bind(R.id.lv_expert)
    RecyclerView lv_expert;
    @Bind(R.id.lv_course)
    RecyclerView lv_course;
    @Bind(R.id.lv_organ)
    RecyclerView lv_organ;
    /**
     * Last carousel list received. The banner click handler reads it by position, and it stays
     * null until the first carousel response arrives.
     */
    private List<CarouselBean> list;
    private ExpertAdapter expertAdapter;
    private OrganAdapter organAdapter;
    private ExpertCourseAdapter courseAdapter;
    private ArticleAdapter articleAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    protected void initView(View view) {
        banner.setPageIndicator(indicator);
        //启用小圆点显示
        banner.setPointViewVisible(true);
        banner.setManualPageable(true);
        //设置自动切换(同时设置了切换时间间隔)
        banner.startTurning(3000);
        // The information and course lists get a 1dp divider in color_eaeaea; the expert and organ
        // lists scroll horizontally, without one.
        ManagerUtils.setManager(mContext, lv_information, getResources().getColor(R.color.color_eaeaea), DensityUtil.dip2px(1));
        articleAdapter = new ArticleAdapter(mContext);
        lv_information.setAdapter(articleAdapter);
        // Every item click follows the same pattern: the clicked RecommendBean's linkId goes into
        // a Bundle under "id" and is handed to the detail activity for that list.
        articleAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener<RecommendBean>() {
            @Override
            public void onItemClick(View v, RecommendBean o, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", o.linkId);
                openActivity(InfoDetailsActivity.class, bundle);
            }
        });
        ManagerUtils.setManager(mContext, lv_expert, LinearLayoutManager.HORIZONTAL);
        expertAdapter = new ExpertAdapter(mContext);
        lv_expert.setAdapter(expertAdapter);
        expertAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener<RecommendBean>() {
            @Override
            public void onItemClick(View v, RecommendBean o, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", o.linkId);
                openActivity(ExpertDetailsActivity.class, bundle);
            }
        });
        ManagerUtils.setManager(mContext, lv_organ, LinearLayoutManager.HORIZONTAL);
        organAdapter = new OrganAdapter(mContext);
        lv_organ.setAdapter(organAdapter);
        organAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener<RecommendBean>() {
            @Override
            public void onItemClick(View v, RecommendBean o, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", o.linkId);
                openActivity(OrganDetailsActivity.class, bundle);
            }
        });
        ManagerUtils.setManager(mContext, lv_course, getResources().getColor(R.color.color_eaeaea), DensityUtil.dip2px(1));
        courseAdapter = new ExpertCourseAdapter(mContext);
        lv_course.setAdapter(courseAdapter);
        courseAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener<RecommendBean>() {
            @Override
            public void onItemClick(View v, RecommendBean o, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", o.linkId);
                openActivity(CourseDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initData() {
        // Each response is routed by its own location code, so whichever request finishes first
        // still fills the right list: 05 articles, 03 experts, 06 organs, 04 courses.
        banner();
        recommendList("05");
        recommendList("03");
        recommendList("06");
        recommendList("04");
        //点击事件
        banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Ignores taps made before the first carousel load, when list is still null, and
                // taps past the loaded items; for example, position 3 is ignored when only 3 items
                // have loaded.
                if (list != null && list.size() > position) {
                    BannerJumpUtils.jumpIntent(mContext, list.get(position));
                }
            }
        });
        pull_root.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh reloads all five sources. The spinner is cleared by the first list
                // request to complete or fail, not by the carousel, which never touches pull_root.
                banner();
                recommendList("05");
                recommendList("03");
                recommendList("06");
                recommendList("04");
            }
        });
    }

    @OnClick({R.id.tv_information, R.id.tv_exper, R.id.tv_course, R.id.tv_organ})
    void onClick(View v) {
        // The login gate comes before the switch, so a user who is not logged in gets
        // LoginActivity whichever header was tapped.
        if (!BigDoctorApplication.isLogin()) {
            openActivity(LoginActivity.class);
            return;
        }
        // Only the four bound ids have cases; any other view id does nothing.
        switch (v.getId()) {
            case R.id.tv_course:
                openActivity(CourseMainActivity.class);
                break;
            case R.id.tv_exper:
                openActivity(ExpertMainActivity.class);
                break;
            case R.id.tv_information:
                openActivity(InformationListActivity.class);
                break;
            case R.id.tv_organ:
                openActivity(OrganListActivity.class);
                break;
        }
    }

    /**
     * 说明:轮播图
     */

    private void banner() {
        // Only onNext changes state: it replaces list and rebuilds the banner pages from it.
        // Completion and error both just close the network dialog, so a failed load keeps the
        // pages already shown.
        getApiWrapper(false).carouselList("1").subscribe(new Subscriber<CarouselData>() {
            @Override
            public void onCompleted() {
                closeNetDialog();
            }

            @Override
            public void onError(Throwable e) {
                closeNetDialog();
            }

            @Override
            public void onNext(CarouselData data) {
                if (data != null) {
                    list = data.list;
                    // setPages receives the same list the click handler reads, which keeps tapped
                    // positions aligned with the images shown; each page gets a new
                    // NetImageLoadHolder.
                    banner.setPages(new CBViewHolderCreator<NetImageLoadHolder>() {
                        @Override
                        public NetImageLoadHolder createHolder() {
                            return new NetImageLoadHolder();
                        }
                    }, list);
                }
            }
        });
    }

    /**
     * 说明:数据请求
     *
     * @param location
     */
    private void recommendList(final String location) {
        // Each call makes one request for one location. Both terminal callbacks close the dialog
        // and stop the refresh spinner, and neither touches the adapters, so a failure leaves the
        // list as it was.
        getApiWrapper(true).recommendList(location).subscribe(new Subscriber<RecommendData>() {
            @Override
            public void onCompleted() {
                closeNetDialog();
                pull_root.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                closeNetDialog();
                pull_root.setRefreshing(false);
            }

            @Override
            public void onNext(RecommendData data) {
                // A null or empty list clears the matching adapter and sets its state to 2, so an
                // earlier result does not linger after a refresh that returns nothing.
                if (data.list == null || data.list.size() == 0) {
                    if ("05".equals(location)) {
                        articleAdapter.clear();
                        articleAdapter.setState(2);
                    } else if ("03".equals(location)) {
                        expertAdapter.clear();
                        expertAdapter.setState(2);
                    } else if ("06".equals(location)) {
                        organAdapter.clear();
                        organAdapter.setState(2);
                    } else if ("04".equals(location)) {
                        courseAdapter.clear();
                        courseAdapter.setState(2);
                    }
                } else {
                    // A non-empty result is handed to the matching adapter through setListAll; a
                    // location code other than the four handled here is ignored in both branches.
                    if ("05".equals(location)) {
                        articleAdapter.setListAll(data.list);
                    } else if ("03".equals(location)) {
                        expertAdapter.setListAll(data.list);
                    } else if ("06".equals(location)) {
                        organAdapter.setListAll(data.list);
                    } else if ("04".equals(location)) {
                        courseAdapter.setListAll(data.list);
                    }
                }
            }
        });
    }
}
