/*
 * Lists the wallet's transaction details page by page for the id passed in by the wallet screen.
 * walletDetailList requests page currPage, and the response either replaces the list or appends to
 * it according to type. The pull-to-refresh and load-more callbacks set type before calling it.
 * currPage and type are shared by these callbacks and the response handler, so each reply is
 * handled with the values set just before its request.
 */
package com.talsarex.bigdoctor.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.base.BaseActivity;
import com.talsarex.bigdoctor.mine.adapter.WalletAdapter;
import com.talsarex.bigdoctor.module.WalletListData;
import com.talsarex.bigdoctor.utils.DensityUtil;
import com.talsarex.bigdoctor.utils.ManagerUtils;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import rx.Subscriber;

public class WalletListActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.lv_order)
    XRecyclerView lv_order;
    private WalletAdapter adapter;
    /**
     * Next page to request; it starts at 1 and grows by one after each non-empty page. For
     * example, the first load fetches page 1 and leaves 2, a load-more fetches 2 and leaves 3, and
     * a refresh resets it to 1.
     */
    private int currPage = 1;
    /**
     * 1 means the next response replaces the list; 2 means it is appended.
     */
    private int type = 1;

    private String id;

    @Override
    protected void initView() {

        // Assumes the intent carries extras; getExtras returns null otherwise, and this call
        // throws.
        id=getIntent().getExtras().getString("id");

        tv_title.setText("钱包明细");

        ManagerUtils.setManager(this, lv_order, getResources().getColor(R.color.color_eaeaea),
                DensityUtil.dip2px(1));
        adapter = new WalletAdapter(this);
        lv_order.setAdapter(adapter);
    }


    @Override
    protected void initData() {
        walletDetailList();

        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object o, int position) {

            }
        });

        lv_order.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh resets both the mode and the page, so the reply replaces every page
                // loaded so far.
                type = 1;
                currPage = 1;
                walletDetailList();
            }

            @Override
            public void onLoadMore() {
                // Load-more keeps currPage, which already points past the last page received.
                type = 2;
                walletDetailList();
            }
        });
    }


    private void walletDetailList() {

        getApiWrapper(true).walletDetailList(currPage,id).subscribe(new Subscriber<WalletListData>() {

            @Override
            public void onCompleted() {
                closeNetDialog();
            }

            @Override
            public void onError(Throwable e) {
                closeNetDialog();
                // Both indicators are ended because the failed request may have come from either
                // refresh or load-more.
                lv_order.refreshComplete();
                lv_order.loadMoreComplete();
            }

            @Override
            public void onNext(WalletListData data) {


                // An empty reply ends both indicators and stops further load-more. Only on the
                // first page is the list cleared to the empty state, so an empty later page keeps
                // the rows already shown.
                if (data.list == null || data.list.size() == 0) {
                    lv_order.loadMoreComplete();
                    lv_order.refreshComplete();
                    lv_order.setNoMore(true);
                    if (data.isFirstPage) {
                        adapter.clear();
                        // 2 = empty state
                        adapter.setState(2);
                    }
                } else {

                    if (data.isLastPage) {
                        lv_order.setNoMore(true);
                    }
                    // Incremented only for non-empty pages, so an empty reply leaves the next page
                    // number unchanged.
                    currPage++;
                    if (1 == type) {
                        adapter.setListAll(data.list);
                        lv_order.refreshComplete();
                    }
                    if (2 == type) {
                        adapter.addItemsToLast(data.list);
                        lv_order.loadMoreComplete();
                    }
                }
            }


        });
    }

    @OnClick(R.id.iv_back)
    void onClick() {
        finish();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order;
    }
}
