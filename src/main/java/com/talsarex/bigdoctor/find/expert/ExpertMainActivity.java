/*
 * Builds an expert home screen from four independent network requests: a rotating banner, a
 * horizontal row of recommended experts, a course list and a vertical expert list. initView sets
 * up layouts, adapters and item clicks, and the response handlers started in initData write into
 * those adapters. Each list click puts an id under "id" in a Bundle and opens a details screen.
 * Banner clicks go through BannerJumpUtils using carouselList, which only the banner response
 * fills.
 */
package com.talsarex.bigdoctor.find.expert;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.base.BaseActivity;
import com.talsarex.bigdoctor.find.adapter.ExpertAdapter;
import com.talsarex.bigdoctor.find.adapter.ExpertCourseAdapter;
import com.talsarex.bigdoctor.find.adapter.ExpertListAdapter;
import com.talsarex.bigdoctor.find.course.CourseDetailsActivity;
import com.talsarex.bigdoctor.module.CarouselBean;
import com.talsarex.bigdoctor.module.CarouselData;
import com.talsarex.bigdoctor.module.ExpertListBean;
import com.talsarex.bigdoctor.module.ExpertListData;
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

public class ExpertMainActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_search)
    TextView tv_search;
    @Bind(R.id.banner)
    ConvenientBanner banner;
    @Bind(R.id.lv_expert)
    RecyclerView lv_expert;
    @Bind(R.id.lv_course)
    RecyclerView lv_course;
    @Bind(R.id.lv_ask)
    RecyclerView lv_ask;

    private ExpertAdapter expertAdapter;
    private ExpertCourseAdapter courseAdapter;
    private ExpertListAdapter expertListAdapter;

    /**
     * Holds null until the banner response arrives. A null response keeps the earlier value, so
     * the click listener checks it before indexing.
     */
    private List<CarouselBean> carouselList;
    // 自定义指示器图片
    private int[] indicator = {R.mipmap.pager_normal, R.mipmap.pager_press};

    @Override
    protected int setLayoutId() {
        return R.layout.activity_expert_main;
    }

    @Override
    protected void initView() {
        banner.setPageIndicator(indicator);
        banner.setPointViewVisible(true);
        banner.setManualPageable(true);
        // 自动切换并自定义翻页时间
        banner.startTurning(3000);

        // A horizontal row without a divider, unlike the color and divider-height form used for
        // the other two lists.
        ManagerUtils.setManager(mContext, lv_expert, LinearLayoutManager.HORIZONTAL);
        // The click listener casts data to RecommendBean, so this adapter must hold only items
        // from recommendList; it passes linkId as the "id".
        expertAdapter = new ExpertAdapter(mContext);
        lv_expert.setAdapter(expertAdapter);
        expertAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object data, int position) {
                RecommendBean bean = (RecommendBean) data;
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.linkId);
                openActivity(ExpertDetailsActivity.class, bundle);
            }
        });

        // Uses the same color and 1 dp size form as lv_ask, with the dp value converted to pixels
        // by DensityUtil.
        ManagerUtils.setManager(mContext, lv_course,
                getResources().getColor(R.color.color_eaeaea), DensityUtil.dip2px(1));
        courseAdapter = new ExpertCourseAdapter(mContext);
        lv_course.setAdapter(courseAdapter);
        courseAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object data, int position) {
                // Course items are also RecommendBean with a linkId, but they open
                // CourseDetailsActivity instead of the expert details.
                RecommendBean bean = (RecommendBean) data;
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.linkId);
                openActivity(CourseDetailsActivity.class, bundle);
            }
        });

        ManagerUtils.setManager(mContext, lv_ask,
                getResources().getColor(R.color.color_eaeaea), DensityUtil.dip2px(1));
        expertListAdapter = new ExpertListAdapter(mContext);
        lv_ask.setAdapter(expertListAdapter);
        expertListAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object data, int position) {
                // This list holds ExpertListBean items from expertList, whose id field (not
                // linkId) is sent under the same "id" key to ExpertDetailsActivity.
                ExpertListBean bean = (ExpertListBean) data;
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.id);
                openActivity(ExpertDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initData() {
        // The four requests are started together with no ordering between them. Each subscriber
        // writes only to its own adapter or field, so the responses may arrive in any order.
        banner();
        recommendList("13");
        recommendList("14");
        expertList();

        // A click before the banner response finds carouselList null and does nothing. The size
        // check also skips a position past the end of the list.
        banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (carouselList != null && carouselList.size() > position)
                    BannerJumpUtils.jumpIntent(mContext, carouselList.get(position));
            }
        });
    }

    private void banner() {
        // Both onCompleted and onError close the net dialog, so it closes whether the request ends
        // or fails. An error leaves the banner with no pages set.
        getApiWrapper(false).carouselList("3").subscribe(new Subscriber<CarouselData>() {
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
                // If data is null, carouselList keeps its old value (null on the first load), and
                // setPages is still called with it.
                if (data != null)
                    carouselList = data.list;
                // The list passed to setPages is the same carouselList that the click listener
                // indexes, so banner positions line up with its entries.
                banner.setPages(new CBViewHolderCreator<NetImageLoadHolder>() {
                    @Override
                    public NetImageLoadHolder createHolder() {
                        return new NetImageLoadHolder();
                    }
                }, carouselList);
            }
        });
    }

    /**
     * location picks both the request and the adapter that receives the result: "13" goes to
     * expertAdapter and "14" to courseAdapter. The result for any other value is requested but
     * dropped.
     */
    private void recommendList(final String location) {
        getApiWrapper(true).recommendList(location).subscribe(new Subscriber<RecommendData>() {
            @Override
            public void onCompleted() {
                closeNetDialog();
            }

            @Override
            public void onError(Throwable e) {
                closeNetDialog();
            }

            @Override
            public void onNext(RecommendData data) {
                // A null or empty list clears the chosen adapter and sets its state to 2. A
                // non-empty list replaces the adapter's contents through setListAll.
                if (data.list == null || data.list.size() == 0) {
                    if ("13".equals(location)) {
                        expertAdapter.clear();
                        expertAdapter.setState(2);
                    } else if ("14".equals(location)) {
                        courseAdapter.clear();
                        courseAdapter.setState(2);
                    }
                } else {
                    if ("13".equals(location)) expertAdapter.setListAll(data.list);
                    else if ("14".equals(location)) courseAdapter.setListAll(data.list);
                }
            }
        });
    }

    private void expertList() {
        // Requests with 1 and empty strings as the other arguments. An empty result sets state 2
        // without clearing the adapter, unlike recommendList.
        getApiWrapper(true).expertList("", 1, "").subscribe(new Subscriber<ExpertListData>() {
            @Override
            public void onCompleted() {
                closeNetDialog();
            }

            @Override
            public void onError(Throwable e) {
                closeNetDialog();
            }

            @Override
            public void onNext(ExpertListData data) {
                if (data.list == null || data.list.size() == 0) expertListAdapter.setState(2);
                else expertListAdapter.setListAll(data.list);
            }
        });
    }

    /**
     * Both bound views route here, and the id decides the action: back finishes this screen, and
     * search opens SearchExpertActivity with no extras.
     */
    @OnClick({R.id.iv_back, R.id.tv_search})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                openActivity(SearchExpertActivity.class);
                break;
        }
    }
}
