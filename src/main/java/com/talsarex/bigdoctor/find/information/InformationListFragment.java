/*
 * Shows a pageable, pull-to-refresh list of articles for either one category or one expert, chosen
 * by the showType argument. newInstance stores the arguments, and initView reads them and attaches
 * the adapter. initData then installs the click and loading listeners. The first page loads
 * through onLazyLoad. Refresh and load-more set type and currPage before calling articleList,
 * whose handler uses type to replace or append rows and advances currPage after each non-empty
 * page.
 */
package com.talsarex.bigdoctor.find.information;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.base.BaseLazyFragment;
import com.talsarex.bigdoctor.comm.InfoDetailsActivity;
import com.talsarex.bigdoctor.find.adapter.ArticleListAdapter;
import com.talsarex.bigdoctor.module.ArticeBean;
import com.talsarex.bigdoctor.module.ArticleData;
import com.talsarex.bigdoctor.utils.DensityUtil;
import com.talsarex.bigdoctor.utils.ManagerUtils;
import com.talsarex.bigdoctor.utils.ToastUtil;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import rx.Subscriber;

public class InformationListFragment extends BaseLazyFragment {


    @Bind(R.id.lv_content)
    XRecyclerView lv_content;

    private ArticleListAdapter adapter;

    /**
     * Next page to request. It starts at 1 and goes up by one after each page that returns items.
     */
    private int currPage = 1;
    /**
     * A value of 1 marks a refresh whose rows replace the list, and 2 marks a load-more whose rows
     * are appended.
     */
    private int type = 1;
    private boolean isPay;
    private String expertId;
    private String categoryId;
    private int showType;

    /**
     * Without an isPay argument, initView takes isPay as true, so item taps are never blocked.
     */
    public static InformationListFragment newInstance(int showType, String id) {
        InformationListFragment fragment = new InformationListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("showType", showType);
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static InformationListFragment newInstance(int showType, String id, boolean isPay) {
        InformationListFragment fragment = new InformationListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("showType", showType);
        bundle.putString("id", id);
        bundle.putBoolean("isPay", isPay);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_save_course;
    }

    @Override
    protected void initView(View view) {
        // getArguments must be non-null, so the fragment has to be created through one of the
        // newInstance methods.
        showType = getArguments().getInt("showType");
        isPay = getArguments().getBoolean("isPay", true);
        ManagerUtils.setManager(mContext, lv_content, getResources().getColor(R.color.color_eaeaea), DensityUtil.dip2px(1));
        adapter = new ArticleListAdapter(mContext);
        lv_content.setAdapter(adapter);
        // The id goes to exactly one of expertId or categoryId and the other stays null. Any other
        // showType leaves both null.
        if (2 == showType) {
            expertId = getArguments().getString("id");
        } else if (1 == showType) {
            categoryId = getArguments().getString("id");
        }
    }

    @Override
    protected void initData() {
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                //2是专家页面的资料资讯，有权限才能看详情
                if (2 == showType && !isPay) {
                    ToastUtil.showToast("请先去订阅");
                    return;
                }
                ArticeBean record = (ArticeBean) item;
                Bundle bundle = new Bundle();
                bundle.putString("id", record.id);
                openActivity(InfoDetailsActivity.class, bundle);
            }
        });
        lv_content.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                type = 1;
                currPage = 1;
                articleList();
            }

            @Override
            public void onLoadMore() {
                //加载更多
                type = 2;
                articleList();
            }
        });
    }

    @Override
    public void onLazyLoad() {
        articleList();
    }

    private void articleList() {
        // expertId and categoryId are passed as they are, with the unused one null for show types
        // 1 and 2, along with an empty keyword.
        getApiWrapper(true).articleList(expertId, currPage, "", categoryId).subscribe(new Subscriber<ArticleData>() {
            @Override
            public void onCompleted() {
                closeNetDialog();
            }

            @Override
            public void onError(Throwable e) {
                // Both spinners are stopped because the failed request may have been either a
                // refresh or a load-more.
                closeNetDialog();
                lv_content.refreshComplete();
                lv_content.loadMoreComplete();
            }

            @Override
            public void onNext(ArticleData articleData) {
                // An empty page ends paging. If it is also the first page, the old rows are
                // dropped and the adapter is put into state 2.
                if (articleData.list == null || articleData.list.size() == 0) {
                    lv_content.loadMoreComplete();
                    lv_content.refreshComplete();
                    lv_content.setNoMore(true);
                    if (articleData.isFirstPage) {
                        adapter.clear();
                        adapter.setState(2);
                    }
                    return;
                }
                if (articleData.isLastPage) {
                    lv_content.setNoMore(true);
                }
                // Advanced only for non-empty pages. For example, after a refresh loads page 1 it
                // becomes 2 for the next load-more.
                currPage++;
                if (1 == type) {
                    adapter.setListAll(articleData.list);
                    lv_content.refreshComplete();
                }
                if (2 == type) {
                    adapter.addItemsToLast(articleData.list);
                    lv_content.loadMoreComplete();
                }
            }
        });
    }


}
