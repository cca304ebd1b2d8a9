/*
 * Shows a paged list of articles for the id passed in, using ArticleListAdapter in an
 * XRecyclerView, and opens InfoDetailsActivity for a tapped item's sourceId. The arguments are
 * read when the layout id is requested, and initView sets up the list. initData loads page one and
 * registers refresh and load-more. orgSourceList shares the currPage and type fields with those
 * listeners and follows the same replace-or-append paging as the comment list.
 */
package com.talsarex.bigdoctor.comm.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.base.BaseFragment;
import com.talsarex.bigdoctor.comm.InfoDetailsActivity;
import com.talsarex.bigdoctor.mine.adapter.ArticleListAdapter;
import com.talsarex.bigdoctor.module.CollectBean;
import com.talsarex.bigdoctor.module.CollectData;
import com.talsarex.bigdoctor.utils.DensityUtil;
import com.talsarex.bigdoctor.utils.ManagerUtils;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import rx.Subscriber;

/**
 * 资讯
 */
public class InformationFragment extends BaseFragment {
    @Bind(R.id.lv_content)
    XRecyclerView lv_content;
    private ArticleListAdapter adapter;

    /**
     * Next page to request: it starts at 1, grows by one after each non-empty page and is reset to
     * 1 on refresh. A failed request leaves it unchanged.
     */
    private int currPage = 1;
    private int type = 1;//1刷新，2加载更多
    private int showType;
    private String id;

    public static InformationFragment newInstance(int showType, String id) {
        InformationFragment fragment = new InformationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("showType", showType);
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayoutId() {
        // Arguments are read here rather than in initView, so showType and id are set as soon as
        // the layout id is asked for.
        showType = getArguments().getInt("showType");
        id = getArguments().getString("id");
        return R.layout.fragment_save_course;
    }

    @Override
    protected void initView(View view) {
        ManagerUtils.setManager(mContext, lv_content, getResources().getColor(R.color.color_eaeaea), DensityUtil.dip2px(1));
        adapter = new ArticleListAdapter(mContext);
        lv_content.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        orgSourceList();
        //跳转详情
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object o, int position) {
                // Items are cast to CollectBean; only its sourceId is forwarded, under the key id.
                CollectBean bean = (CollectBean) o;
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.sourceId);
                openActivity(InfoDetailsActivity.class, bundle);
            }
        });
        lv_content.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                type = 1;
                currPage = 1;
                orgSourceList();
            }

            @Override
            public void onLoadMore() {
                type = 2;
                orgSourceList();
            }
        });
    }

    //资讯列表
    private void orgSourceList() {
        // Requests page currPage with the fixed "0" argument and the stored id. For example, after
        // pages 1 and 2 succeed, currPage is 3 and load-more asks for page 3.
        getApiWrapper(true).orgSourceList(currPage, "0", id).
                subscribe(new Subscriber<CollectData>() {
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
                        // A non-empty page always advances currPage, and isLastPage also turns off
                        // load-more. Type 1 replaces the rows while type 2 appends them.
                        if (data.list != null && data.list.size() != 0) {
                            if (data.isLastPage) {
                                // 数据全部加载完毕
                                lv_content.setNoMore(true);
                            }
                            currPage++;
                            if (1 == type) {
                                adapter.setListAll(data.list);
                                lv_content.refreshComplete();
                            }
                            if (2 == type) {
                                adapter.addItemsToLast(data.list);
                                lv_content.loadMoreComplete();
                            }
                        } else {
                            // When nothing is returned, both spinners stop and load-more is
                            // disabled. Existing rows are cleared and state 2 is set only if this
                            // was the first page.
                            lv_content.loadMoreComplete();
                            lv_content.refreshComplete();
                            lv_content.setNoMore(true);
                            if (data.isFirstPage) {
                                adapter.clear();
                                adapter.setState(2);
                            }
                        }
                    }
                });
    }
}
