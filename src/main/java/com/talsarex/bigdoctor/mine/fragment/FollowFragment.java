/*
 * Shows a paged list of followed experts or organizations, selected by the showType argument.
 * initView picks the adapter, the request targetType and the detail screen for that mode. initData
 * loads the first page and installs the refresh and load-more listeners. Both listeners call
 * followList and share currPage and type with it. type tells onNext whether to replace the rows or
 * append to them, and currPage moves forward after each page that has items.
 */
package com.talsarex.bigdoctor.mine.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.base.BaseFragment;
import com.talsarex.bigdoctor.find.expert.ExpertDetailsActivity;
import com.talsarex.bigdoctor.find.organ.OrganDetailsActivity;
import com.talsarex.bigdoctor.mine.adapter.ExpertListAdapter;
import com.talsarex.bigdoctor.mine.adapter.OrganListAdapter;
import com.talsarex.bigdoctor.module.CollectBean;
import com.talsarex.bigdoctor.module.CollectData;
import com.talsarex.bigdoctor.utils.DensityUtil;
import com.talsarex.bigdoctor.utils.ManagerUtils;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import rx.Subscriber;

public class FollowFragment extends BaseFragment {

    @Bind(R.id.lv_content)
    XRecyclerView lv_content;
    // 专家
    private ExpertListAdapter adapter;
    // 机构
    private OrganListAdapter organAdapter;
    /**
     * Filter sent with every request: "2" in expert mode and "6" in organization mode. It stays
     * null for any other showType.
     */
    private String targetType;
    private int showType;

    /**
     * Next page to request. It starts at 1, is reset to 1 on refresh, and is incremented only
     * after a page with items arrives.
     */
    private int currPage = 1;
    // 1 刷新  2加载更多
    private int type = 1;

    /**
     * Use this method to create the fragment, because initView reads showType back from the
     * arguments Bundle.
     */
    public static FollowFragment newInstance(int showType) {
        FollowFragment fragment = new FollowFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("showType", showType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_save_course;
    }

    @Override
    protected void initView(View currentView) {
        showType = getArguments().getInt("showType");
        ManagerUtils.setManager(mContext, lv_content, getResources().getColor(R.color.color_eaeaea), DensityUtil.dip2px(1));
        // Only showType 1 and 2 create an adapter and a click listener; any other value leaves
        // both adapter fields null.
        if (1 == showType) {
            targetType = "2";
            adapter = new ExpertListAdapter(mContext);
            lv_content.setAdapter(adapter);
            // Tapping an expert row opens ExpertDetailsActivity with the item's targetId under the
            // key "id".
            adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, Object data, int position) {
                    CollectBean item = (CollectBean) data;
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.targetId);
                    openActivity(ExpertDetailsActivity.class, bundle);
                }
            });
        } else if (2 == showType) {
            targetType = "6";
            organAdapter = new OrganListAdapter(mContext);
            lv_content.setAdapter(organAdapter);

            // Tapping an organization row passes targetId under "id" to OrganDetailsActivity.
            organAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, Object data, int position) {
                    CollectBean item = (CollectBean) data;
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.targetId);
                    openActivity(OrganDetailsActivity.class, bundle);
                }
            });
        }

    }

    @Override
    protected void initData() {
        // Requests page 1 before the listeners are set. type starts at 1, so this first result
        // replaces the list.
        followList();

        lv_content.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1 and replaces the rows.
                type = 1;
                currPage = 1;
                followList();
            }

            @Override
            public void onLoadMore() {
                // Load more keeps currPage, which already points at the page after the last one
                // received.
                type = 2;
                followList();
            }
        });

    }

    /**
     * 获取关注列表
     */
    private void followList() {
        // The request uses currPage and targetType as they are at the moment it is sent. The
        // network dialog is closed on completion and on error. An error stops both the refresh and
        // the load-more indicators, because either one may have started the call.
        getApiWrapper(true).followList(currPage, targetType).subscribe(new Subscriber<CollectData>() {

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
                // A null or empty list stops both indicators, turns off further loading and leaves
                // currPage unchanged. Only when the server marks it as the first page is the
                // current list cleared and the adapter set to state 2.
                if(data.list == null || data.list.size() == 0){
                    lv_content.loadMoreComplete();
                    lv_content.refreshComplete();
                    lv_content.setNoMore(true);
                    if (data.isFirstPage) {
                        if (1 == showType) {
                            adapter.clear();
                            adapter.setState(2);
                        } else if (2 == showType) {
                            organAdapter.clear();
                            organAdapter.setState(2);
                        }
                    }
                    return;
                }
                // Example: after page 1 arrives with items, currPage becomes 2. Load more then
                // requests page 2 and appends it. If that page is flagged as last, load more is
                // turned off.
                if (data.isLastPage) {
                    lv_content.setNoMore(true);
                }
                currPage++;

                // type 1 (first load or refresh) replaces all rows with this page; type 2 appends
                // the page after the existing rows.
                if(1 == type){

                    if (1 == showType) {
                        adapter.setListAll(data.list);
                    } else if (2 == showType) {
                        organAdapter.setListAll(data.list);
                    }
                    lv_content.refreshComplete();
                }
                if(2 == type){

                    if (1 == showType) {
                        adapter.addItemsToLast(data.list);
                    } else if (2 == showType) {
                        organAdapter.addItemsToLast(data.list);
                    }

                    lv_content.loadMoreComplete();
                }
            }
        });
    }
}
