/*
 * Lists one expert's live sessions with paging, and lets a logged-in, paying user reserve or
 * cancel a reservation on a session. Arguments from newInstance are read in initView. initData
 * loads the first page and installs the click and paging listeners. getLiveByExpertId shares
 * currPage and type with those listeners to pick the page and to choose between replacing and
 * appending items. A successful reserve or cancel resets both fields and reloads from page 1, so
 * the list shows the changed reservation state.
 */
package com.talsarex.bigdoctor.find.expert;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.application.BigDoctorApplication;
import com.talsarex.bigdoctor.base.BaseFragment;
import com.talsarex.bigdoctor.find.adapter.LiveAdapter;
import com.talsarex.bigdoctor.mine.LoginActivity;
import com.talsarex.bigdoctor.module.OrgBean;
import com.talsarex.bigdoctor.module.OrgData;
import com.talsarex.bigdoctor.utils.DensityUtil;
import com.talsarex.bigdoctor.utils.ManagerUtils;
import com.talsarex.bigdoctor.utils.ToastUtil;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import rx.Subscriber;

public class ExpertLiveFragment extends BaseFragment {

    @Bind(R.id.lv_content)
    XRecyclerView lv_content;

    private LiveAdapter adapter;

    /**
     * The next page to fetch. It is reset to 1 by a refresh or after a reservation change, and
     * incremented after each non-empty response.
     */
    private int currPage = 1;
    /**
     * A value of 1 makes the next response replace the list; 2 makes it append.
     */
    private int type = 1;
    private String id;
    private boolean isPay;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_save_course;
    }

    /**
     * 初始化
     */
    public static ExpertLiveFragment newInstance(String id, boolean isPay) {
        ExpertLiveFragment newFragment = new ExpertLiveFragment();
        Bundle bundle = new Bundle();
        // These keys are read back in initView, which needs them to be present.
        bundle.putString("id", id);
        bundle.putBoolean("isPay", isPay);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    protected void initView(View view) {
        id = getArguments().getString("id");
        isPay = getArguments().getBoolean("isPay");
        // Sets up a vertical list with 1dp dividers colored color_eaeaea.
        ManagerUtils.setManager(mContext, lv_content, getResources().getColor(R.color.color_eaeaea), DensityUtil.dip2px(1));
        adapter = new LiveAdapter(mContext);
        lv_content.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        getLiveByExpertId();

        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                // The login check comes before the isPay check, so a logged-out user is sent to
                // LoginActivity even when isPay is true.
                if (!BigDoctorApplication.isLogin()) {
                    openActivity(LoginActivity.class);
                    return;
                }
                if (isPay) {
                    OrgBean orgBean = (OrgBean) item;
                    // Only a status of "0" triggers a request. For "1", "2", or any other value,
                    // the click does nothing.
                    String liveStatus = orgBean.liveStatus;
                    if ("1".equals(liveStatus)) {
                        return;
                    }
                    // status "0": toggle the reservation for this live
                    if ("0".equals(liveStatus)) {
                        // An isReserve value of "1" means the session is already reserved, so the
                        // click cancels it. Any other value, including null, makes the click
                        // create a reservation.
                        if ("1".equals(orgBean.isReserve)) {
                            appointDelete(orgBean.lessonId, orgBean.id);
                        } else {
                            appointSave(orgBean.lessonId, orgBean.id);
                        }
                        return;
                    }
                    if ("2".equals(liveStatus)) {
                        return;
                    }
                } else {
                    ToastUtil.showToast("请先去订阅");
                }
            }
        });

        lv_content.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                type = 1;
                currPage = 1;
                getLiveByExpertId();
            }

            @Override
            public void onLoadMore() {
                // currPage keeps the value the last successful response left it at, so this
                // fetches the following page.
                type = 2;
                getLiveByExpertId();
            }
        });
    }

    /**
     * 获取专家直播
     */
    private void getLiveByExpertId() {
        getApiWrapper(true).getLiveByExpertId(currPage, id)
                .subscribe(new Subscriber<OrgData>() {
                    @Override
                    public void onCompleted() {
                        closeNetDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Ends both indicators, since either one may have started the request.
                        // currPage stays the same, so the failed page is retried.
                        closeNetDialog();
                        lv_content.refreshComplete();
                        lv_content.loadMoreComplete();
                    }

                    @Override
                    public void onNext(OrgData data) {
                        // An empty page ends loading and disables load-more. It clears the adapter
                        // and sets state 2 only when it is the first page.
                        if (data.list == null || data.list.size() == 0) {
                            lv_content.loadMoreComplete();
                            lv_content.refreshComplete();
                            lv_content.setNoMore(true);
                            if (data.isFirstPage) {
                                adapter.clear();
                                adapter.setState(2);
                            }
                            return;
                        }
                        if (data.isLastPage) {
                            lv_content.setNoMore(true);
                        }
                        // Example: a refresh fetches page 1 and moves currPage to 2. A load-more
                        // then fetches page 2 and moves it to 3.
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
                });
    }

    /**
     * 直播预约
     *
     * @param lessonId 专家讲堂ID
     * @param liveId   直播ID
     */
    private void appointSave(String lessonId, String liveId) {
        // The server error message is shown as a toast on failure. On success the whole list
        // reloads from page 1 instead of the clicked item being updated locally.
        getApiWrapper(true).appointSave(lessonId, liveId).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                closeNetDialog();
            }

            @Override
            public void onError(Throwable e) {
                closeNetDialog();
                ToastUtil.showToast(e.getMessage());
            }

            @Override
            public void onNext(Object o) {
                // These fields are reset before the reload so that its page replaces the list
                // rather than being appended to it.
                type = 1;
                currPage = 1;
                getLiveByExpertId();
            }
        });
    }

    /**
     * 取消直播预约
     *
     * @param lessonId 专家讲堂ID
     * @param liveId   直播ID
     */
    private void appointDelete(String lessonId, String liveId) {
        // This is the cancel counterpart of appointSave and uses the same lessonId and liveId
        // pair. Errors are shown as a toast.
        getApiWrapper(true).appointDelete(lessonId, liveId).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                closeNetDialog();
            }

            @Override
            public void onError(Throwable e) {
                closeNetDialog();
                ToastUtil.showToast(e.getMessage());
            }

            @Override
            public void onNext(Object o) {
                // A full reload from page 1 brings back each item's isReserve value, which the
                // next click uses to decide between cancelling and reserving.
                type = 1;
                currPage = 1;
                getLiveByExpertId();
            }
        });
    }
}
