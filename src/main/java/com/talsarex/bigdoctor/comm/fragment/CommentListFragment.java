/*
 * Shows a paged comment list for one item in an XRecyclerView and opens screens to write or read
 * replies. A factory stores showType, id and optionally isPay as arguments. initView turns these
 * into fields and maps showType to the sourceType sent to the server, and initData loads page one
 * and hooks up clicks, refresh and load-more. Every load goes through commentList, which reads the
 * shared currPage and type fields to pick the page and to decide whether to replace or append
 * rows.
 */
package com.talsarex.bigdoctor.comm.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.application.BigDoctorApplication;
import com.talsarex.bigdoctor.base.BaseFragment;
import com.talsarex.bigdoctor.comm.CommentActivity;
import com.talsarex.bigdoctor.comm.CommentListActivity;
import com.talsarex.bigdoctor.comm.adapter.CommentAdapter;
import com.talsarex.bigdoctor.mine.LoginActivity;
import com.talsarex.bigdoctor.module.CommentBean;
import com.talsarex.bigdoctor.module.CommentData;
import com.talsarex.bigdoctor.utils.DensityUtil;
import com.talsarex.bigdoctor.utils.ManagerUtils;
import com.talsarex.bigdoctor.utils.ToastUtil;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import rx.Subscriber;

/**
 * 评论列表
 */
public class CommentListFragment extends BaseFragment {
    @Bind(R.id.line_1)
    View line_1;
    @Bind(R.id.ll_comment)
    LinearLayout ll_comment;
    @Bind(R.id.lv_content)
    XRecyclerView lv_content;
    private CommentAdapter adapter;

    /**
     * currPage is the next page to request. It starts at 1, advances only after a non-empty
     * response, and is reset to 1 before every refresh.
     */
    private int currPage = 1;
    private int type = 1;//1刷新，2加载更多
    private int showType;
    private String sourceType;
    private String id;
    private boolean isPay = true;

    public static CommentListFragment newInstance(int showType, String id) {
        CommentListFragment fragment = new CommentListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("showType", showType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Unlike the two-argument factory, this one stores isPay. Without it, initView falls back to
     * true, so the unpaid checks below never block.
     */
    public static CommentListFragment newInstance(int showType, String id, boolean isPay) {
        CommentListFragment fragment = new CommentListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("showType", showType);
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
        ll_comment.setVisibility(View.VISIBLE);
        line_1.setVisibility(View.VISIBLE);
        showType = getArguments().getInt("showType");
        id = getArguments().getString("id");
        isPay = getArguments().getBoolean("isPay", true);

        ManagerUtils.setManager(mContext, lv_content, getResources().getColor(R.color.color_eaeaea), DensityUtil.dip2px(1));
        adapter = new CommentAdapter(mContext);
        lv_content.setAdapter(adapter);

        // Only showType 1, 2 and 3 set sourceType (to "6", "2" and "3"). Any other value leaves it
        // null, and that null is what commentList and the write-comment screen receive.
        if (1 == showType) {
            sourceType = "6";
        } else if (2 == showType) {
            sourceType = "2";
        } else if (3 == showType) {
            sourceType = "3";
        }
    }

    @Override
    protected void initData() {
        commentList();
        //跳转评论列表
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object o, int position) {
                // Logged-out users go to login. For showType 2, an unpaid user is stopped with a
                // toast; otherwise the clicked CommentBean is passed as a parcelable to
                // CommentListActivity.
                if (BigDoctorApplication.isLogin()) {
                    if (2 == showType && !isPay) {
                        ToastUtil.showToast("请先去订阅");
                        return;
                    }
                    CommentBean bean = (CommentBean) o;
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("bean", bean);
                    openActivity(CommentListActivity.class, bundle);
                } else {
                    openActivity(LoginActivity.class);
                }
            }
        });
        lv_content.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                type = 1;
                currPage = 1;
                commentList();
            }

            @Override
            public void onLoadMore() {
                type = 2;
                commentList();
            }
        });
    }


    @OnClick(R.id.tv_comment)
    void onClick(View v) {
        if (v.getId() == R.id.tv_comment) {
            if (!BigDoctorApplication.isLogin()) {
                openActivity(LoginActivity.class);
            } else {
                // Here the isPay check applies to every showType, not just 2, before
                // CommentActivity is opened with linkId, sourceType and request code 666.
                if (!isPay) {
                    ToastUtil.showToast("请先去订阅");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("linkId", id);
                bundle.putInt("showType", 1);
                bundle.putString("type", sourceType);
                openActivity(CommentActivity.class, bundle, 666);
            }

        }
    }

    //评论列表
    private void commentList() {
        // Requests page currPage for sourceType and id. Trace: the first load asks for page 1 and,
        // if rows come back, currPage becomes 2; load-more then asks for page 2 and appends;
        // refresh resets currPage to 1 and replaces the list.
        getApiWrapper(true).commentList(currPage, sourceType, id).
                subscribe(new Subscriber<CommentData>() {
                    @Override
                    public void onCompleted() {
                        closeNetDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure both spinners are stopped and currPage is left unchanged, so
                        // the next load-more retries the same page.
                        closeNetDialog();
                        lv_content.refreshComplete();
                        lv_content.loadMoreComplete();
                    }

                    @Override
                    public void onNext(CommentData commentData) {
                        if (commentData.list != null && commentData.list.size() != 0) {
                            // isLastPage only disables further load-more; the rows of that last
                            // page are still added below.
                            if (commentData.isLastPage) {
                                // 数据全部加载完毕
                                lv_content.setNoMore(true);
                            }
                            currPage++;
                            // type selects how rows land: 1 replaces the whole list and 2 appends,
                            // and each finishes its own spinner.
                            if (1 == type) {
                                adapter.setListAll(commentData.list);
                                lv_content.refreshComplete();
                            }
                            if (2 == type) {
                                adapter.addItemsToLast(commentData.list);
                                lv_content.loadMoreComplete();
                            }
                        } else {
                            // An empty or null list ends both spinners and disables load-more.
                            // Only when the server marks it as the first page are the rows cleared
                            // and the adapter put into state 2.
                            lv_content.loadMoreComplete();
                            lv_content.refreshComplete();
                            lv_content.setNoMore(true);
                            if (commentData.isFirstPage) {
                                adapter.clear();
                                adapter.setState(2);
                            }
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from a launched activity reloads from page 1 and replaces the current rows,
        // whatever its request or result code.
        type = 1;
        currPage = 1;
        commentList();
    }
}
