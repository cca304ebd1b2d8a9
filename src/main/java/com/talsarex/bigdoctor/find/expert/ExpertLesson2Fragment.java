/*
 * Shows one expert's lessons as a paged two-column grid and opens a lesson's details only when the
 * isPay argument is true. The id and isPay arguments set by newInstance are read in initView,
 * which also builds the grid and adapter. initData then loads the first page and wires the
 * item-click and refresh/load-more listeners. Every load goes through getLessonByExpertId. That
 * method shares currPage and type with the listeners: currPage picks the page to request, and type
 * decides whether the result replaces or extends the list.
 */
package com.talsarex.bigdoctor.find.expert;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.base.BaseFragment;
import com.talsarex.bigdoctor.find.adapter.CourseListAdapter;
import com.talsarex.bigdoctor.find.course.CourseDetailsActivity;
import com.talsarex.bigdoctor.module.OrgBean;
import com.talsarex.bigdoctor.module.OrgData;
import com.talsarex.bigdoctor.utils.DensityUtil;
import com.talsarex.bigdoctor.utils.ManagerUtils;
import com.talsarex.bigdoctor.utils.ToastUtil;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import rx.Subscriber;

public class ExpertLesson2Fragment extends BaseFragment {

    @Bind(R.id.lv_content)
    XRecyclerView lv_content;

    private CourseListAdapter adapter;

    /**
     * The next page to request, starting at 1. A refresh resets it to 1, and each non-empty
     * response adds one to it.
     */
    private int currPage = 1;
    /**
     * Set to 1 before a refresh, so the response replaces the list. Set to 2 before a load-more,
     * so the response is appended.
     */
    private int type = 1;
    private String id;
    /**
     * Always "1" in this fragment; it is sent as the third argument of getLessonByExpertId.
     */
    private String isStore;
    private boolean isPay;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_save_course;
    }

    /**
     * 初始化
     */
    public static ExpertLesson2Fragment newInstance(String id, boolean isPay) {
        ExpertLesson2Fragment newFragment = new ExpertLesson2Fragment();
        // These keys must match the ones read back in initView. getArguments() is null if the
        // fragment is built without newInstance, and initView would then fail.
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putBoolean("isPay", isPay);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    protected void initView(View view) {
        id = getArguments().getString("id");
        isPay = getArguments().getBoolean("isPay");
        // Adds 10dp of side padding around a grid with two columns per row.
        lv_content.setPadding(DensityUtil.dip2px(10), 0, DensityUtil.dip2px(10), 0);
        ManagerUtils.setGridManager(mContext, lv_content, 2);
        adapter = new CourseListAdapter(mContext);
        lv_content.setAdapter(adapter);
        isStore = "1";
    }

    @Override
    protected void initData() {
        // The first load uses the initial currPage 1 and type 1, so its page replaces whatever the
        // adapter holds.
        getLessonByExpertId();

        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                // Unpaid users get only a toast. The item is cast to OrgBean because that is the
                // element type the adapter is filled with from OrgData.list.
                if (isPay) {
                    OrgBean orgBean = (OrgBean) item;
                    Bundle bundle = new Bundle();
                    bundle.putString("id", orgBean.id);
                    openActivity(CourseDetailsActivity.class, bundle);
                } else {
                    ToastUtil.showToast("请先去订阅");
                }
            }
        });

        lv_content.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                type = 1;
                currPage = 1;
                getLessonByExpertId();
            }

            @Override
            public void onLoadMore() {
                // currPage is left unchanged here, because the last successful onNext already
                // moved it to the next page.
                type = 2;
                getLessonByExpertId();
            }
        });
    }

    /**
     * 获取专家讲堂
     */
    private void getLessonByExpertId() {
        // Each terminal callback calls closeNetDialog, so whatever getApiWrapper(true) opens for
        // this request is closed on both success and failure.
        getApiWrapper(true).getLessonByExpertId(currPage, id, isStore)
                .subscribe(new Subscriber<OrgData>() {
                    @Override
                    public void onCompleted() {
                        closeNetDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both indicators are stopped because the subscriber does not know whether
                        // a refresh or a load-more is pending. currPage is not advanced, so a
                        // retry asks for the same page.
                        closeNetDialog();
                        lv_content.refreshComplete();
                        lv_content.loadMoreComplete();
                    }

                    @Override
                    public void onNext(OrgData data) {
                        // An empty or null page ends both indicators and disables further loading.
                        // Only when it is the first page are the old items cleared and state 2
                        // set, so an empty refresh leaves no stale rows.
                        if (data.list == null || data.list.size() == 0) {
                            lv_content.loadMoreComplete();
                            lv_content.refreshComplete();
                            lv_content.setNoMore(true);
                            if (data.isFirstPage) {
                                adapter.clear();
                                adapter.setState(2);
                            }
                            return;
                        }
                        // A last page that still has items is shown, but load-more is turned off
                        // after it.
                        if (data.isLastPage) {
                            lv_content.setNoMore(true);
                        }
                        // For example, a refresh requests page 1 and moves currPage to 2. The next
                        // load-more then requests page 2 and moves it to 3.
                        currPage++;
                        if (1 == type) {
                            adapter.setListAll(data.list);
                            lv_content.refreshComplete();
                        }
                        if (2 == type) {
                            adapter.addItemsToLast(data.list);
                            lv_content.loadMoreComplete();
                        }
                    }
                });
    }
}
