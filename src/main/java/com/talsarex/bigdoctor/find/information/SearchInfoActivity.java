/*
 * Searches articles by a typed keyword and shows the results in a pageable, pull-to-refresh list
 * whose items open an article detail screen. The keyboard's search or Enter action stores the
 * trimmed text in articleName and starts a fresh query. Pull-to-refresh and load-more reuse that
 * stored keyword. articleList refuses an empty keyword and otherwise requests page currPage, and
 * type decides whether the returned rows replace or extend the list.
 */
package com.talsarex.bigdoctor.find.information;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.base.BaseActivity;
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

/**
 * 资讯资料--搜索页 *
 */
public class SearchInfoActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.et_search)
    EditText et_search;
    @Bind(R.id.lv_content)
    XRecyclerView lv_content;

    private ArticleListAdapter adapter;
    /**
     * Last submitted keyword. Text typed into the field is not used until the search action fires
     * again.
     */
    private String articleName;

    /**
     * Next page to request. A new search or a refresh resets it to 1, and it rises by one after
     * each page that returns items.
     */
    private int currPage = 1;
    /**
     * A value of 1 marks a request whose rows replace the list, and 2 marks one whose rows are
     * appended.
     */
    private int type = 1;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_search_info;
    }

    @Override
    protected void initView() {
        ManagerUtils.setManager(mContext, lv_content, getResources().getColor(R.color.color_eaeaea), DensityUtil.dip2px(1));
        adapter = new ArticleListAdapter(mContext);
        lv_content.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_NULL
                        || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Only key events carry an event. An IME action passes null first; as false is
                    // returned, TextView sends it on as an Enter key event, which searches.
                    if (event != null) {
                        // After trimming, a query of only spaces becomes empty and is stopped by
                        // the check in articleList.
                        articleName = v.getText().toString().trim();
                        type = 1;
                        currPage = 1;
                        articleList();

                    }
                }
                // Returning false lets the framework apply its default action handling, which turns
                // an IME action into an Enter key event.
                return false;
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                // Unlike the list fragment, this screen makes no subscription check before opening
                // details.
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

    /**
     * 文章列表
     */
    private void articleList() {
        // Also runs before any search. Pulling to refresh on the empty screen shows the prompt,
        // and both spinners are stopped so the list does not stay in a loading state.
        if (TextUtils.isEmpty(articleName)) {
            ToastUtil.showToast("请输入搜索内容！");
            lv_content.refreshComplete();
            lv_content.loadMoreComplete();
            return;
        }
        // Only the keyword and page are sent. The expert and category filters are empty strings.
        getApiWrapper(true).articleList("", currPage, articleName, "").subscribe(new Subscriber<ArticleData>() {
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
            public void onNext(ArticleData articleData) {
                // No rows ends paging. If this was the first page, earlier results are cleared and
                // the adapter is set to state 2, so a search with no matches leaves no stale rows.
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
                currPage++;
                // A new search sets type to 1, so results for a new keyword replace those of the
                // previous one instead of being appended.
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

    @OnClick({R.id.iv_back})
    void onClick() {
        finish();
    }
}
