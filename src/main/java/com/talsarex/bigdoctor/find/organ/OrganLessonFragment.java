/*
 * Shows a paged, pull-to-refresh list of lessons for one organisation inside the detail screen's
 * pager. newInstance stores the show type and organisation id in the arguments, and setLayoutId
 * reads them back. initView sets up the list divider and adapter, and initData loads the first
 * page and wires item clicks and the refresh and load-more callbacks. currPage and type are shared
 * between those callbacks and lessonList: the callbacks set them, and the response decides whether
 * to replace or append rows and advances the page.
 */
package com.talsarex.bigdoctor.find.organ;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.application.BigDoctorApplication;
import com.talsarex.bigdoctor.base.BaseFragment;
import com.talsarex.bigdoctor.find.adapter.LessonAdapter;
import com.talsarex.bigdoctor.find.course.CourseDetailsActivity;
import com.talsarex.bigdoctor.mine.LoginActivity;
import com.talsarex.bigdoctor.module.OrgBean;
import com.talsarex.bigdoctor.module.OrgData;
import com.talsarex.bigdoctor.utils.DensityUtil;
import com.talsarex.bigdoctor.utils.ManagerUtils;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import rx.Subscriber;

public class OrganLessonFragment extends BaseFragment {

    @Bind(R.id.lv_content)
    XRecyclerView lv_content;

    private LessonAdapter adapter;
    private int showType;
    private String id;
    /**
     * Next page to request, starting at 1; advanced only after a non-empty response, and reset to
     * 1 on refresh.
     */
    private int currPage = 1;
    /**
     * 1 means replace the list (first load or refresh), 2 means append (load more).
     */
    private int type = 1;    //加载类型

    public static OrganLessonFragment newInstance(int showType,String id){
        OrganLessonFragment fragment = new OrganLessonFragment();
        Bundle args = new Bundle();
        args.putInt("showType",showType);
        args.putString("id",id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayoutId() {
        // Reads back the arguments stored by newInstance; a fragment created without them fails
        // here.
        showType = getArguments().getInt("showType");
        id = getArguments().getString("id");
        return R.layout.fragment_save_course;
    }

    @Override
    protected void initView(View view) {
        ManagerUtils.setManager(mContext,lv_content, getResources().getColor(R.color.color_eaeaea), DensityUtil.dip2px(1));
        adapter = new LessonAdapter(mContext);
        lv_content.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        lessonList();
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, Object item, int position) {
                // Logged-out users go to login; otherwise the clicked row is cast to OrgBean and
                // its id is passed as the "id" extra to the course detail screen.
                if (BigDoctorApplication.isLogin()){
                    OrgBean bean = (OrgBean) item;
                    Bundle bundle = new Bundle();
                    bundle.putString("id",bean.id);
                    openActivity(CourseDetailsActivity.class,bundle);
                }else{
                    openActivity(LoginActivity.class);
                }
            }
        });
        lv_content.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                type = 1;
                currPage = 1;
                lessonList();
            }

            @Override
            public void onLoadMore() {
                type = 2;
                lessonList();
            }
        });
    }

    private void lessonList(){
        getApiWrapper(true).lessonList(currPage,id).subscribe(new Subscriber<OrgData>() {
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
            public void onNext(OrgData data) {
                // An empty or missing list ends paging. If it was the first page, the adapter is
                // also cleared and set to state 2, so no rows from an earlier load remain.
                if (data.list == null || data.list.size() == 0){
                    lv_content.loadMoreComplete();
                    lv_content.refreshComplete();
                    lv_content.setNoMore(true);
                    if (data.isFirstPage){
                        adapter.clear();
                        adapter.setState(2);
                    }
                    return;
                }
                if (data.isLastPage){
                    lv_content.setNoMore(true);
                }
                // Example: after page 1 loads, currPage becomes 2, so the next load-more requests
                // page 2; a refresh resets it to 1 before requesting.
                currPage++;
                if (1 == type){
                    adapter.setListAll(data.list);
                    lv_content.refreshComplete();
                }
                if (2 == type){
                    adapter.addItemsToLast(data.list);
                    lv_content.loadMoreComplete();
                }
            }
        });
    }
}
