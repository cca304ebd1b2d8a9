/*
 * Shows a paged list of live sessions for one id and lets a logged-in user open a session, reserve
 * it or cancel a reservation. A reservation change reloads the list. Arguments from newInstance
 * are read when the layout id is requested. initView attaches a LiveAdapter, and initData starts
 * the first fetch and wires item clicks, refresh and load-more. Every fetch goes through liveList,
 * which shares currPage and type with the listeners: type decides whether a page replaces or
 * extends the adapter, and currPage advances only after a non-empty page arrives.
 */
package com.talsarex.bigdoctor.find.organ;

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
import com.talsarex.bigdoctor.utils.CCUtils;
import com.talsarex.bigdoctor.utils.DensityUtil;
import com.talsarex.bigdoctor.utils.ManagerUtils;
import com.talsarex.bigdoctor.utils.ToastUtil;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import rx.Subscriber;

public class OrganLiveFragment extends BaseFragment {

    @Bind(R.id.lv_content)
    XRecyclerView lv_content;

    private int currPage = 1;// 当前页数
    private int type = 1;//1默认刷新 2加载更多
    private LiveAdapter adapter;
    private String id;
    private String sourceType;
    private int showType;

    /**
     * Stores showType and id as arguments, which setLayoutId reads back into the fields.
     */
    public static OrganLiveFragment newInstance(int showType, String id) {
        OrganLiveFragment fragment = new OrganLiveFragment();
        Bundle args = new Bundle();
        args.putInt("showType", showType);
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayoutId() {
        // The arguments are read here, so id is set only once the layout id has been requested,
        // and liveList depends on it.
        showType = getArguments().getInt("showType");
        id = getArguments().getString("id");
        return R.layout.fragment_save_course;
    }

    @Override
    protected void initView(View view) {
        // Hands the list, a color and 1dp in pixels to ManagerUtils before the adapter is
        // attached.
        ManagerUtils.setManager(mContext, lv_content, getResources().getColor(R.color.color_eaeaea), DensityUtil.dip2px(1));
        adapter = new LiveAdapter(mContext);
        lv_content.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        liveList();
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // Without a login the click just opens LoginActivity.
                if (BigDoctorApplication.isLogin()) {
                    OrgBean item = (OrgBean) data;
                    String liveStatus = item.liveStatus;
                    if ("1".equals(item.liveStatus)) {
                        //直播正在进行中
                        CCUtils.goLoginCC(getActivity(), item.roomId);
                    } else if ("0".equals(liveStatus)) {
                        // Status "0" toggles the reservation: isReserve "1" cancels it, and any
                        // other value makes one.
                        if ("1".equals(item.isReserve)) {
                            appointDelete(item.lessonId, item.id);
                        } else {
                            appointSave(item.lessonId, item.id);
                        }
                    } else if ("2".equals(liveStatus)) {
                        // Any status other than "0", "1" or "2" is ignored.
                        CCUtils.goLoginBackCC(getActivity(), item.roomId, item.liveId, item.recordId);
                    }
                } else {
                    openActivity(LoginActivity.class);
                }

            }
        });
        lv_content.setLoadingListener(new XRecyclerView.LoadingListener() {
            public void onRefresh() {
                // Refresh restarts at page 1 in replace mode.
                type = 1;
                currPage = 1;
                liveList();
            }

            public void onLoadMore() {
                // currPage already points at the next page, since liveList increments it after
                // each non-empty result.
                type = 2;
                liveList();
            }
        });
    }


    /**
     * 预约
     */
    private void appointSave(String lessonId, String liveId) {
        // Success reloads from page 1 in replace mode so reservation states are current. Failure
        // shows the error text and leaves the list as it is.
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
            public void onNext(Object result) {
                type = 1;
                currPage = 1;
                liveList();
            }
        });
    }

    /**
     * 取消预约
     */
    private void appointDelete(String lessonId, String liveId) {
        // Same flow as appointSave, but cancelling.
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
            public void onNext(Object result) {
                type = 1;
                currPage = 1;
                liveList();
            }
        });
    }


    /**
     * 直播列表
     */
    private void liveList() {
        getApiWrapper(true).liveList(currPage, id).subscribe(new Subscriber<OrgData>() {
            @Override
            public void onCompleted() {
                closeNetDialog();
            }

            @Override
            public void onError(Throwable e) {
                closeNetDialog();
                // Both indicators are ended because either kind of load may have failed. currPage
                // stays, so the next load-more retries that page.
                lv_content.refreshComplete();
                lv_content.loadMoreComplete();

            }

            @Override
            public void onNext(OrgData data) {
                // For an empty or missing list, loading stops and load-more is disabled. Only on
                // the first page is the adapter cleared and set to state 2.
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
                // Example: page 1 arrives, currPage becomes 2, and the next onLoadMore requests
                // page 2.
                currPage++;
                // type 1 replaces the list and type 2 appends; each ends only its own indicator.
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
}
