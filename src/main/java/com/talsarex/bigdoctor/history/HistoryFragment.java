/*
 * Shows paged viewing history as either experts or courses, chosen by the showType argument.
 * initView picks targetType and the matching adapter, whose item clicks open the expert or course
 * detail screen for the row's targetId. initData starts the first fetch and wires refresh and
 * load-more. viewList shares currPage and type with those listeners and sends each page to the
 * adapter that showType selected.
 */
package com.talsarex.bigdoctor.history;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.base.BaseFragment;
import com.talsarex.bigdoctor.find.course.CourseDetailsActivity;
import com.talsarex.bigdoctor.find.expert.ExpertDetailsActivity;
import com.talsarex.bigdoctor.mine.adapter.CourseListAdapter;
import com.talsarex.bigdoctor.mine.adapter.ExpertListAdapter;
import com.talsarex.bigdoctor.module.CollectBean;
import com.talsarex.bigdoctor.module.CollectData;
import com.talsarex.bigdoctor.utils.DensityUtil;
import com.talsarex.bigdoctor.utils.ManagerUtils;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import rx.Subscriber;

public class HistoryFragment extends BaseFragment {

    @Bind(R.id.lv_content)
    XRecyclerView lv_content;

    private int currPage = 1;// 当前页数
    private int type = 1;//1默认刷新 2加载更多
    private ExpertListAdapter adapter;
    private CourseListAdapter courseAdapter;
    private String targetType;
    private int showType;

    public static HistoryFragment newInstance(int showType) {
        HistoryFragment fragment = new HistoryFragment();
        Bundle args = new Bundle();
        args.putInt("showType", showType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // viewList also branches on showType, and initData's first fetch relies on it being set
        // here.
        showType = getArguments().getInt("showType");
        ManagerUtils.setManager(mContext, lv_content, getResources().getColor(R.color.color_eaeaea), DensityUtil.dip2px(1));
        // showType 2 shows experts with targetType "2", and showType 1 shows courses with
        // targetType "3"; other values get no adapter.
        if (2 == showType) {
            targetType = "2";
            adapter = new ExpertListAdapter(mContext);
            lv_content.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, Object data, int position) {
                    // Rows are CollectBean, and the detail screen receives targetId under the key
                    // "id".
                    CollectBean item = (CollectBean) data;
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.targetId);
                    openActivity(ExpertDetailsActivity.class, bundle);
                }
            });
        } else if (1 == showType) {
            targetType = "3";
            courseAdapter = new CourseListAdapter(mContext, 2);
            lv_content.setAdapter(courseAdapter);
            courseAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, Object data, int position) {
                    CollectBean item = (CollectBean) data;
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.targetId);
                    openActivity(CourseDetailsActivity.class, bundle);
                }
            });
        }
    }

    @Override
    protected void initData() {
        // The first fetch is page 1 in replace mode.
        viewList();
        lv_content.setLoadingListener(new XRecyclerView.LoadingListener() {
            public void onRefresh() {
                // Refresh restarts at page 1 and replaces the list.
                type = 1;
                currPage = 1;
                viewList();
            }

            public void onLoadMore() {
                // Load-more uses currPage as it is, already advanced past the last page received.
                type = 2;
                viewList();
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_save_course;
    }

    /**
     * 查看历史
     */
    private void viewList() {
        // Fetches currPage for targetType; only a non-empty result advances currPage.
        getApiWrapper(true).viewList(currPage, targetType).subscribe(new Subscriber<CollectData>() {
            @Override
            public void onCompleted() {
                closeNetDialog();
            }

            @Override
            public void onError(Throwable e) {
                closeNetDialog();
                // Both indicators end because either load may have failed. currPage stays, so
                // load-more retries the same page.
                lv_content.refreshComplete();
                lv_content.loadMoreComplete();
            }

            @Override
            public void onNext(CollectData data) {
                // An empty first page clears whichever adapter showType chose and sets it to state
                // 2; any empty page disables load-more.
                if (data.list == null || data.list.size() == 0) {
                    lv_content.loadMoreComplete();
                    lv_content.refreshComplete();
                    lv_content.setNoMore(true);
                    if (data.isFirstPage) {
                        if (2 == showType) {
                            adapter.clear();
                            adapter.setState(2);
                        } else if (1 == showType) {
                            courseAdapter.clear();
                            courseAdapter.setState(2);
                        }
                    }
                    return;
                }
                // The last page is still shown; setNoMore only stops further load-more.
                if (data.isLastPage) {
                    lv_content.setNoMore(true);
                }
                // Example: after page 3 arrives currPage is 4, the page a following load-more asks
                // for.
                currPage++;
                // type 1 replaces the active adapter's list, and type 2 appends to it.
                if (1 == type) {
                    if (2 == showType) {
                        adapter.setListAll(data.list);
                    } else if (1 == showType) {
                        courseAdapter.setListAll(data.list);
                    }
                    lv_content.refreshComplete();
                }
                if (2 == type) {
                    if (2 == showType) {
                        adapter.addItemsToLast(data.list);
                    } else if (1 == showType) {
                        courseAdapter.addItemsToLast(data.list);
                    }
                    lv_content.loadMoreComplete();
                }
            }
        });

    }
}
