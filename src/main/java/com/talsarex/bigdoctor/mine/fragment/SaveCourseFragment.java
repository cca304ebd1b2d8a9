/*
 * Shows the member's saved courses as a paged list, requesting collectList with the fixed type
 * "3". initView creates the adapter. initData loads page 1, sends row taps to
 * CourseDetailsActivity and installs the refresh and load-more listeners. The listeners share
 * currPage and type with collectList, and type decides whether a response replaces the list or
 * extends it.
 */
package com.talsarex.bigdoctor.mine.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.base.BaseFragment;
import com.talsarex.bigdoctor.find.course.CourseDetailsActivity;
import com.talsarex.bigdoctor.mine.adapter.CourseListAdapter;
import com.talsarex.bigdoctor.module.CollectBean;
import com.talsarex.bigdoctor.module.CollectData;
import com.talsarex.bigdoctor.utils.DensityUtil;
import com.talsarex.bigdoctor.utils.ManagerUtils;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import rx.Subscriber;

public class SaveCourseFragment extends BaseFragment {

    @Bind(R.id.lv_content)
    XRecyclerView lv_content;

    private CourseListAdapter adapter;

    /**
     * Next page to request. It is reset to 1 by refresh and advanced only after a page with items
     * arrives.
     */
    private int currPage = 1;
    // 1 刷新  2加载更多
    private int type = 1;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_save_course;
    }

    @Override
    protected void initView(View currentView) {
        ManagerUtils.setManager(mContext, lv_content, getResources().getColor(R.color.color_eaeaea), DensityUtil.dip2px(1));
        // initData attaches the click listener to this adapter, so the adapter must already exist
        // when initData runs.
        adapter = new CourseListAdapter(mContext, 1);
        lv_content.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        collectList();

        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                CollectBean item = (CollectBean) data;
                Bundle bundle = new Bundle();
                // The detail screen gets the item's sourceId under the key "id".
                bundle.putString("id", item.sourceId);
                openActivity(CourseDetailsActivity.class, bundle);
            }
        });

        lv_content.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh goes back to page 1, and its result replaces the rows.
                type = 1;
                currPage = 1;
                collectList();
            }

            @Override
            public void onLoadMore() {
                // Load more reuses currPage, which already points past the last page received.
                type = 2;
                collectList();
            }
        });
    }

    /**
     * 获取会员收藏列表
     */
    private void collectList() {
        // The network dialog closes on completion or on error. An error ends both indicators,
        // because either refresh or load more may have started the call.
        getApiWrapper(true).collectList(currPage, "3").subscribe(new Subscriber<CollectData>() {

            @Override
            public void onCompleted() {
                closeNetDialog();
            }

            @Override
            public void onError(Throwable e) {
                closeNetDialog();
                lv_content.refreshComplete();
                lv_content.loadMoreComplete();
            }

            @Override
            public void onNext(CollectData data) {
                // A null or empty list stops loading, turns off load more and keeps currPage. On
                // the first page it also clears the rows and sets adapter state 2.
                if(data.list == null || data.list.size() == 0){
                    lv_content.loadMoreComplete();
                    lv_content.refreshComplete();
                    lv_content.setNoMore(true);
                    if (data.isFirstPage) {
                        adapter.clear();
                        adapter.setState(2);
                    }
                    return;
                }
                // Example: page 1 with items makes currPage 2. Load more then fetches page 2 and
                // appends it. A page flagged as last turns off further loading.
                if (data.isLastPage) {
                    lv_content.setNoMore(true);
                }
                currPage++;

                // type 1 replaces the whole list; type 2 appends the new page after the existing
                // rows.
                if(1 == type){
                    adapter.setListAll(data.list);
                    lv_content.refreshComplete();
                }
                if(2 == type){
                    adapter.addItemsToLast(data.list);
                    lv_content.loadMoreComplete();
                }
            }
        });
    }

}
