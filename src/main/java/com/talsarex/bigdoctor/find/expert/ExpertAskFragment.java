/*
 * Shows a paged list of questions for one expert, fetched by expert id through the API wrapper and
 * drawn in an XRecyclerView. newInstance packs id and isPay into the arguments, and initView reads
 * them back and sets up the list. initData loads the first page and wires item clicks,
 * pull-to-refresh and load-more. Every load goes through qesList, which reads the shared currPage
 * and type fields to decide whether a reply replaces or extends the rows. A sticky AskEvent
 * restarts the list from page one.
 */
package com.talsarex.bigdoctor.find.expert;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.base.BaseFragment;
import com.talsarex.bigdoctor.find.adapter.AskAdapter;
import com.talsarex.bigdoctor.module.AskBean;
import com.talsarex.bigdoctor.module.AskData;
import com.talsarex.bigdoctor.module.event.AskEvent;
import com.talsarex.bigdoctor.utils.DensityUtil;
import com.talsarex.bigdoctor.utils.ManagerUtils;
import com.talsarex.bigdoctor.utils.ToastUtil;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class ExpertAskFragment extends BaseFragment {
    private AskAdapter adapter;
    @Bind(R.id.lv_content)
    XRecyclerView lv_content;
    /**
     * Next page to request; starts at 1, is reset to 1 by a refresh or an AskEvent, and goes up by
     * one after each non-empty page.
     */
    private int currPage = 1;
    /**
     * 1 makes the next reply replace the list and 2 makes it append; qesList reads this when the
     * reply arrives, not when the request is sent.
     */
    private int type = 1;
    private String id;
    /**
     * When false, tapping an item only shows a toast instead of opening the question's detail
     * screen.
     */
    private boolean isPay;

    public static ExpertAskFragment newInstance(String id, boolean isPay) {
        ExpertAskFragment fragment = new ExpertAskFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putBoolean("isPay", isPay);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initView(View view) {
        // Reads what newInstance stored; a fragment made without those arguments gets null from
        // getArguments() and fails here.
        id = getArguments().getString("id");
        isPay = getArguments().getBoolean("isPay");
        ManagerUtils.setManager(mContext, lv_content, getResources().getColor(R.color.color_eaeaea),
                DensityUtil.dip2px(1));
        adapter = new AskAdapter(mContext);
        lv_content.setAdapter(adapter);
        //注册事件
        // Registered once id is read, since a stored AskEvent is delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // The fields still hold currPage 1 and type 1 here, so the first reply fills the list
        // through setListAll.
        qesList();
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                if (isPay) {
                    AskBean askBean = (AskBean) item;
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("bean", askBean);
                    openActivity(AskListActivity.class, bundle);
                } else {
                    ToastUtil.showToast("请先去订阅");
                }
            }
        });

        lv_content.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting both fields makes the next reply replace every row, starting from page
                // one.
                type = 1;
                currPage = 1;
                qesList();
            }

            @Override
            public void onLoadMore() {
                // currPage is not changed here because onNext already moved it past the last
                // loaded page; after page 1 succeeds it is 2, so this asks for page 2.
                type = 2;
                qesList();
            }
        });
    }


    private void qesList() {
        getApiWrapper(true).qesList(currPage, id).subscribe(new Subscriber<AskData>() {
            @Override
            public void onCompleted() {
                closeNetDialog();
            }

            @Override
            public void onError(Throwable e) {
                // Both completion calls run because the failed request may have been either a
                // refresh or a load-more, and the list's loading state must be ended either way.
                closeNetDialog();
                lv_content.refreshComplete();
                lv_content.loadMoreComplete();
            }

            @Override
            public void onNext(AskData data) {
                // An empty or missing list ends paging; if it is the first page, the old rows are
                // also cleared and the adapter gets state 2.
                if (data.list == null || data.list.size() == 0) {
                    lv_content.loadMoreComplete();
                    lv_content.refreshComplete();
                    lv_content.setNoMore(true);

                    if (data.isFirstPage) {
                        adapter.clear();
                        adapter.setState(2);
                    }
                } else {
                    if (data.isLastPage) {
                        lv_content.setNoMore(true);
                    }
                    // Only advanced on a non-empty page, so an empty reply never skips a page
                    // number.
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
            }
        });
    }

    /**
     * Being sticky, an AskEvent posted before register still reaches this method once register
     * runs; it is delivered on the main thread, so it can touch the list, and it reloads like a
     * pull-to-refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMain(AskEvent event) {
        type = 1;
        currPage = 1;
        qesList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销事件
        EventBus.getDefault().unregister(this);
        // Removes every stored sticky event of every type, not just AskEvent, so none of them
        // reaches a subscriber that registers later.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Override
    protected int setLayoutId() {
        // The layout must contain the lv_content view that the binder looks up.
        return R.layout.fragment_save_course;
    }
}
