/*
 * Shows a paged, pull-to-refresh list of experts matching a name taken from the "name" extra.
 * expertList requests page currPage with 20 items per page. type records whether the call came
 * from a refresh, which replaces the list, or a load-more, which appends to it. currPage advances
 * after each non-empty page. Every outcome, including missing input, errors and empty pages, ends
 * the XRecyclerView's refresh and load-more indicators.
 */
package com.talsarex.bigdoctor.find.expert;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.base.BaseActivity;
import com.talsarex.bigdoctor.find.adapter.SearchAdapter;
import com.talsarex.bigdoctor.module.ExpertListBean;
import com.talsarex.bigdoctor.module.ExpertListData;
import com.talsarex.bigdoctor.utils.DensityUtil;
import com.talsarex.bigdoctor.utils.ManagerUtils;
import com.talsarex.bigdoctor.utils.ToastUtil;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import rx.Subscriber;

public class SearchListActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.lv_search)
    XRecyclerView lv_search;

    private SearchAdapter adapter;
    /**
     * The next page to fetch, not the last page shown. It starts at 1 and goes up after each
     * non-empty response.
     */
    private int currPage = 1;
    // 1: refresh, 2: load more
    private int type = 1;
    private String name;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_search_list;
    }

    @Override
    protected void initView() {
        tv_title.setText("专家");
        // getExtras() must not be null: this screen expects to be started with a Bundle, as
        // SearchExpertActivity does, or this line throws.
        name = getIntent().getExtras().getString("name");
        ManagerUtils.setManager(mContext, lv_search,
                getResources().getColor(R.color.color_eaeaea), DensityUtil.dip2px(1));
        adapter = new SearchAdapter(mContext);
        lv_search.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The first load runs with type 1 and currPage 1, so its response replaces the list just
        // like a refresh.
        expertList();

        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object data, int position) {
                ExpertListBean bean = (ExpertListBean) data;
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.id);
                openActivity(ExpertDetailsActivity.class, bundle);
            }
        });

        lv_search.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                type = 1;
                // Resetting currPage makes a refresh ask for page 1 again, and type 1 makes the
                // response replace the list.
                currPage = 1;
                expertList();
            }

            @Override
            public void onLoadMore() {
                // currPage is left as it is. For example, after pages 1 and 2 have loaded it is 3,
                // so load-more asks for page 3.
                type = 2;
                expertList();
            }
        });
    }

    private void expertList() {
        // With no name, both indicators are ended here, because no response will arrive to end
        // them.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("搜索内容不能为空");
            lv_search.refreshComplete();
            lv_search.loadMoreComplete();
            return;
        }
        getApiWrapper(true).expertList(currPage, 20, name, true).subscribe(new Subscriber<ExpertListData>() {
            @Override
            public void onCompleted() {
                closeNetDialog();
            }

            @Override
            public void onError(Throwable e) {
                closeNetDialog();
                lv_search.refreshComplete();
                lv_search.loadMoreComplete();
            }

            @Override
            public void onNext(ExpertListData data) {
                // An empty page ends both indicators and marks that no more pages remain. Only on
                // the first page is the list cleared and set to state 2, so later empty pages keep
                // the earlier items.
                if (data.list == null || data.list.size() == 0) {
                    lv_search.loadMoreComplete();
                    lv_search.refreshComplete();
                    lv_search.setNoMore(true);

                    if (data.isFirstPage) {
                        adapter.clear();
                        adapter.setState(2);
                    }
                } else {
                    if (data.isLastPage)
                        lv_search.setNoMore(true);

                    // Example: a refresh gets page 1 with items, so currPage becomes 2 and the
                    // list is replaced; load-more then gets page 2, so currPage becomes 3 and the
                    // items are appended.
                    currPage++;
                    if (1 == type) {
                        adapter.setListAll(data.list);
                        lv_search.refreshComplete();
                    }

                    if (2 == type) {
                        adapter.addItemsToLast(data.list);
                        lv_search.loadMoreComplete();
                    }
                }
            }
        });
    }

    @OnClick(R.id.iv_back)
    void onClick() {
        finish();
    }
}
