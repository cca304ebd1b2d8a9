/*
 * Shows a paged list of orders in an XRecyclerView with pull-to-refresh and load-more. currPage
 * holds the next page to request, and type records whether the pending request is a refresh (1) or
 * a load-more (2). orderList reads both fields when its result arrives. A refresh resets to page 1
 * and replaces the list, and a load-more appends the next page.
 */
package com.talsarex.bigdoctor.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.base.BaseActivity;
import com.talsarex.bigdoctor.mine.adapter.OrderListAdapter;
import com.talsarex.bigdoctor.module.OrderData;
import com.talsarex.bigdoctor.utils.DensityUtil;
import com.talsarex.bigdoctor.utils.ManagerUtils;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import rx.Subscriber;

public class OrderActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.lv_order)
    XRecyclerView lv_order;
    private int currPage = 1;
    private int type = 1;
    private OrderListAdapter adapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void initView() {
        tv_title.setText("订单");
        // ManagerUtils is passed the list, a divider color and a 1 dp size converted to pixels.
        ManagerUtils.setManager(this, lv_order
                , getResources().getColor(R.color.color_eaeaea)
                , DensityUtil.dip2px(1.0F));
        adapter = new OrderListAdapter(this);
        lv_order.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The first load runs with type 1 and page 1, so its result replaces the adapter contents.
        orderList();
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, Object item, int position) {
            }

        });
        lv_order.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                type = 1;
                currPage = 1;
                orderList();
            }

            @Override
            public void onLoadMore() {
                // currPage is not changed here because each non-empty result has already advanced
                // it to the next page.
                type = 2;
                orderList();
            }
        });
    }

    private void orderList() {
        getApiWrapper(true).orderList(currPage).subscribe(new Subscriber<OrderData>() {
            @Override
            public void onCompleted() {
                closeNetDialog();
            }

            @Override
            public void onError(Throwable e) {
                closeNetDialog();
                // Both indicators are stopped on error because either a refresh or a load-more may
                // be pending.
                lv_order.refreshComplete();
                lv_order.loadMoreComplete();
            }

            @Override
            public void onNext(OrderData o) {
                // An empty page stops both indicators, marks that there is no more data and leaves
                // currPage unchanged. If the server flags it as the first page, the adapter is
                // cleared and given state 2.
                if (null == o.list || o.list.size() == 0) {
                    lv_order.loadMoreComplete();
                    lv_order.refreshComplete();
                    lv_order.setNoMore(true);
                    if(o.isFirstPage) {
                        adapter.clear();
                        adapter.setState(2);
                    }
                    return;
                }
                // The last page still shows its items. It only stops further load-more calls.
                if(o.isLastPage){
                    lv_order.setNoMore(true);
                }
                // For example, after a refresh returns page 1, currPage becomes 2, so the next
                // load-more asks for page 2.
                currPage++;
                if (1 == type) {
                    adapter.setListAll(o.list);
                    lv_order.refreshComplete();
                }
                if (2 == type) {
                    adapter.addItemsToLast(o.list);
                    lv_order.loadMoreComplete();
                }
            }
        });
    }

    @OnClick(R.id.iv_back)
    void onClick() {
        finish();
    }
}
