/*
 * Shows the user's bought items as a paged, pull-to-refresh list of either courses or experts,
 * chosen by the showType argument. newInstance stores that argument. initView reads it to pick a
 * targetType code and the matching adapter. initData starts the first load and wires refresh and
 * load-more to myBought. myBought requests page currPage, replaces or appends the list according
 * to the shared type flag, and then advances currPage. Tapping an item opens the matching detail
 * screen with the item's id.
 */
package com.talsarex.bigdoctor.buy;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.base.BaseFragment;
import com.talsarex.bigdoctor.find.course.CourseDetailsActivity;
import com.talsarex.bigdoctor.find.expert.ExpertDetailsActivity;
import com.talsarex.bigdoctor.mine.adapter.CourseListAdapter;
import com.talsarex.bigdoctor.mine.adapter.ExpertListAdapter;
import com.talsarex.bigdoctor.module.CollectBean;
import com.talsarex.bigdoctor.module.CollectData;
import com.talsarex.bigdoctor.utils.DensityUtil;
import com.talsarex.bigdoctor.utils.ManagerUtils;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import rx.Subscriber;

public class SubscribeFragment extends BaseFragment {
    @Bind(R.id.lv_content)
    XRecyclerView lv_content;
    /**
     * Next page to request. It starts at 1, goes up by one after each non-empty page and goes back
     * to 1 on refresh.
     */
    private int currPage = 1;
    private int showType;//1.课程列表2.专家列表
    private ExpertListAdapter adapter;
    private CourseListAdapter courseAdapter;
    private int type = 1;//1.刷新2.加载更多
    private String targetType;

    public static SubscribeFragment newInstance(int showType) {
        SubscribeFragment f = new SubscribeFragment();
        Bundle b = new Bundle();
        b.putInt("showType", showType);
        f.setArguments(b);
        return f;
    }
    @Override
    protected void initView(View view) {
        showType = getArguments().getInt("showType");
        ManagerUtils.setManager(mContext, lv_content, getResources().getColor(R.color.color_eaeaea), DensityUtil.dip2px(1f));
        // showType 2 sends targetType "4" with the expert adapter, and showType 1 sends "2" with
        // the course adapter. Only the adapter created here is set, and later code picks the same
        // branch by showType.
        if(2==showType){
            targetType="4";
            adapter = new ExpertListAdapter(mContext,1);
            lv_content.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, Object data, int position) {
                    CollectBean bean=(CollectBean)data;
                    Bundle b = new Bundle();
                    b.putString("id",bean.id);
                    openActivity(ExpertDetailsActivity.class, b);
                }
            });
        }else if(1==showType){
            targetType="2";
            courseAdapter=new CourseListAdapter(mContext,3);
            lv_content.setAdapter(courseAdapter);
            courseAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, Object data, int position) {
                    CollectBean bean=(CollectBean)data;
                    Bundle b = new Bundle();
                    b.putString("id",bean.id);
                    openActivity(CourseDetailsActivity.class, b);
                }
            });
        }
    }

    @Override
    protected void initData() {
        myBought();
        lv_content.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh goes back to page 1 in replace mode, so the fetched page overwrites the
                // list.
                type=1;
                currPage=1;
                myBought();
            }

            @Override
            public void onLoadMore() {
                // Load-more keeps currPage, which already points past the last loaded page. After
                // page 1 loads it is 2, so this asks for page 2 and appends it.
                type=2;
                myBought();
            }
        });
    }

    private void myBought() {
        getApiWrapper(true).myBought(currPage,targetType).subscribe(new Subscriber<CollectData>() {
            @Override
            public void onCompleted() {
                closeNetDialog();
            }

            // An Rx Subscriber gets only one of onCompleted and onError, so both close the dialog.
            // onError also stops both list spinners, since either a refresh or a load-more may be
            // running.
            @Override
            public void onError(Throwable e) {
                closeNetDialog();
                lv_content.refreshComplete();
                lv_content.loadMoreComplete();
            }

            @Override
            public void onNext(CollectData data) {
                // A missing or empty page stops both spinners and turns off further loading. The
                // list is emptied and set to state 2 only when it was the first page, so an empty
                // later page keeps what is already shown.
                if(data.list == null || data.list.size()==0) {
                    lv_content.loadMoreComplete();
                    lv_content.refreshComplete();
                    lv_content.setNoMore(true);
                    if (data.isFirstPage) {
                        if(2==showType){
                            adapter.clear();
                            adapter.setState(2);
                        }else if(1==showType){
                            courseAdapter.clear();
                            courseAdapter.setState(2);
                        }
                    }
                    return;
                }
                if(data.isLastPage){
                    lv_content.setNoMore(true);
                }
                currPage++;
                // type 1 (first load or refresh) replaces the list and type 2 (load-more) appends
                // to it. Each stops only its own spinner. On the last page the data is still shown
                // even though load-more was just disabled.
                if(1==type){
                    if(2==showType){
                        adapter.setListAll(data.list);
                    }else if(1==showType){
                        courseAdapter.setListAll(data.list);
                    }
                    lv_content.refreshComplete();
                }
                if(2==type){
                    if(2==showType){
                        adapter.addItemsToLast(data.list);
                    }else if(1==showType){
                        courseAdapter.addItemsToLast(data.list);
                    }
                    lv_content.loadMoreComplete();
                }

            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_save_course;
    }

}
