/*
 * Shows a two-column grid of courses that can be filtered by three rows of tags and paged with
 * pull-to-refresh and load-more. initView builds the fixed tag lists and wires the listeners, then
 * initData fills the tag rows and starts the first fetch. The category row is filled later, when
 * the categoryList request answers. Each tag selection, refresh and load-more writes the filter
 * fields, currPage and type, and then calls lessonList2. Its onNext reads those fields to decide
 * whether results replace or extend the adapter's items.
 */
package com.talsarex.bigdoctor.find.course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.base.BaseActivity;
import com.talsarex.bigdoctor.find.adapter.CourseListAdapter;
import com.talsarex.bigdoctor.module.CategoryBean;
import com.talsarex.bigdoctor.module.CategoryData;
import com.talsarex.bigdoctor.module.OrgBean;
import com.talsarex.bigdoctor.module.OrgData;
import com.talsarex.bigdoctor.utils.ManagerUtils;
import com.talsarex.bigdoctor.view.flowlayout.FlowLayout;
import com.talsarex.bigdoctor.view.flowlayout.TagAdapter;
import com.talsarex.bigdoctor.view.flowlayout.TagFlowLayout;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import rx.Subscriber;

public class CourseMainActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_search)
    TextView tv_search;
    @Bind(R.id.ll_tag_1)
    TagFlowLayout ll_tag_1;
    @Bind(R.id.ll_tag_2)
    TagFlowLayout ll_tag_2;
    @Bind(R.id.ll_tag_3)
    TagFlowLayout ll_tag_3;
    @Bind(R.id.lv_content)
    XRecyclerView lv_content;

    /**
     * Backing lists for the three tag rows. Each starts with the same first entry, so position 0
     * is the tag preselected by setSelectedList(0).
     */
    private List<CategoryBean> categorys;
    private List<CategoryBean> vipList;
    private List<CategoryBean> lessonTypeList;
    private CourseListAdapter adapter;
    /**
     * Page number sent with the next request. It is reset to 1 on refresh or tag change and
     * advanced only after a non-empty page arrives.
     */
    private int currPage = 1;
    /**
     * Decides in onNext whether results replace the list or are appended: the tag listeners and
     * refresh set 1, load more sets 2.
     */
    private int type = 1;   //1 第一次加载或下拉刷新  2上拉加载更多
    /**
     * Filter values passed to lessonList2, each taken from the id of the selected tag in its row.
     */
    private String categoryId;
    private String isVipOrPrice;
    private String lessonType;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_course_main;
    }

    @Override
    protected void initView() {
        categorys = new ArrayList<>();
        vipList = new ArrayList<>();
        lessonTypeList = new ArrayList<>();
        categorys.add(new CategoryBean("", "全部"));
        vipList.add(new CategoryBean("", "全部"));
        lessonTypeList.add(new CategoryBean("", "全部"));

        vipList.add(new CategoryBean("1", "免费"));
        vipList.add(new CategoryBean("2", "收费"));
        vipList.add(new CategoryBean("3", "会员"));

        lessonTypeList.add(new CategoryBean("1", "视频"));
        lessonTypeList.add(new CategoryBean("2", "音频"));
        lessonTypeList.add(new CategoryBean("3", "直播"));

        ManagerUtils.setGridManager(mContext, lv_content, 2);
        adapter = new CourseListAdapter(mContext);
        lv_content.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int pos) {
                // Items are cast to OrgBean, so the adapter's data must be OrgBean; the id goes to
                // CourseDetailsActivity under the key "id".
                OrgBean bean = (OrgBean) data;
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.id);
                openActivity(CourseDetailsActivity.class, bundle);
            }
        });

        ll_tag_1.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Each selected position sets categoryId and restarts from page 1 with type 1, so
                // the new results replace the current list rather than extending it.
                for (Integer i : selectPosSet) {
                    categoryId = categorys.get(i).id;
                    type = 1;
                    currPage = 1;
                    lessonList2();
                }
            }
        });

        ll_tag_2.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                for (Integer i : selectPosSet) {
                    // ll_tag_2 is bound to lessonTypeList, so its positions index lessonTypeList.
                    lessonType = lessonTypeList.get(i).id;
                    type = 1;
                    currPage = 1;
                    lessonList2();
                }
            }
        });

        ll_tag_3.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                for (Integer i : selectPosSet) {
                    isVipOrPrice = vipList.get(i).id;
                    type = 1;
                    currPage = 1;
                    lessonList2();
                }
            }
        });

        lv_content.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                type = 1;
                currPage = 1;
                lessonList2();
            }

            @Override
            public void onLoadMore() {
                // currPage is left as is here: it already points at the next page because onNext
                // advanced it after the last successful page.
                type = 2;
                lessonList2();
            }
        });


    }


    @Override
    protected void initData() {
        // categoryList only starts a request, so ll_tag_1 gets its adapter when the response
        // arrives. That can be after lessonList2 below has already asked for the first page with
        // whatever filter values the fields hold.
        categoryList();
        addTag2();
        addTag3();
        lessonList2();
    }

    private void addTag(List<CategoryBean> list) {
        // Fetched categories are appended after the entry added in initView, so the tag at
        // position i matches categorys.get(i) in the ll_tag_1 listener.
        categorys.addAll(list);
        ll_tag_1.setAdapter(new TagAdapter<CategoryBean>(categorys) {
            @Override
            public View getView(FlowLayout parent, int position, CategoryBean bean) {
                View v = LayoutInflater.from(mContext).inflate(R.layout.item_course_tag, ll_tag_1, false);
                TextView tv_name = v.findViewById(R.id.tv_name);
                tv_name.setText(bean.name);
                return v;
            }
        });
        // Marks position 0 as selected so the first tag starts highlighted.
        ll_tag_1.getAdapter().setSelectedList(0);
    }


    private void addTag2() {
        ll_tag_2.setAdapter(new TagAdapter<CategoryBean>(lessonTypeList) {
            @Override
            public View getView(FlowLayout parent, int position, CategoryBean bean) {
                View v = LayoutInflater.from(mContext).inflate(R.layout.item_course_tag, ll_tag_2, false);
                TextView tv_name = v.findViewById(R.id.tv_name);
                tv_name.setText(bean.name);
                return v;
            }
        });
        ll_tag_2.getAdapter().setSelectedList(0);
    }

    private void addTag3() {
        ll_tag_3.setAdapter(new TagAdapter<CategoryBean>(vipList) {
            @Override
            public View getView(FlowLayout parent, int position, CategoryBean bean) {
                View v = LayoutInflater.from(mContext).inflate(R.layout.item_course_tag, ll_tag_3, false);
                TextView tv_name = v.findViewById(R.id.tv_name);
                tv_name.setText(bean.name);
                return v;
            }
        });
        ll_tag_3.getAdapter().setSelectedList(0);
    }

    /**
     * 2分类列表
     */
    private void categoryList() {
        // Requests with the fixed argument "2"; onError does nothing, so a failed request leaves
        // ll_tag_1 without an adapter.
        getApiWrapper(false).categoryList("2")
                .subscribe(new Subscriber<CategoryData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(CategoryData data) {
                        if (data != null)
                            addTag(data.list);
                    }
                });
    }

    /**
     * 课程列表
     */
    private void lessonList2() {
        // Sends currPage with the three filter fields; the other two arguments are always empty
        // strings here.
        getApiWrapper(true).lessonList2(currPage, "", categoryId, lessonType, isVipOrPrice, "")
                .subscribe(new Subscriber<OrgData>() {
                    @Override
                    public void onCompleted() {
                        closeNetDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both completions are signalled because the request may have come from a
                        // refresh or a load-more, and whichever indicator was started must be
                        // stopped.
                        closeNetDialog();
                        lv_content.refreshComplete();
                        lv_content.loadMoreComplete();
                    }

                    @Override
                    public void onNext(OrgData data) {
                        // An empty page ends paging with setNoMore(true). Only when the response
                        // marks it as the first page are the current items cleared and the adapter
                        // given state 2.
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

                        // On a last page further loading is disabled, but its items are still
                        // added below.
                        if (data.isLastPage)
                            lv_content.setNoMore(true);

                        // For example, the first load asks for page 1 and, with results, moves
                        // currPage to 2. A load-more then asks for page 2, appends it and moves
                        // currPage to 3, while a refresh resets currPage to 1.
                        currPage++;

                        // Each branch ends the indicator of the action that started the request.
                        if (CourseMainActivity.this.type == 1) {
                            adapter.setListAll(data.list);
                            lv_content.refreshComplete();
                        }
                        if (CourseMainActivity.this.type == 2) {
                            adapter.addItemsToLast(data.list);
                            lv_content.loadMoreComplete();
                        }


                    }
                });
    }


    @OnClick({R.id.iv_back, R.id.tv_search})
    void onClick(View v) {
        // Back closes this screen; search opens SearchCourseActivity with no extras.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                openActivity(SearchCourseActivity.class);
                break;
        }
    }
}
