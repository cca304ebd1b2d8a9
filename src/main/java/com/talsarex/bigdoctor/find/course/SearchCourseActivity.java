/*
 * Runs a course search screen: the user types a keyword and submits it from the keyboard, results
 * page into an XRecyclerView, and tapping a row opens that course's details. The editor listener,
 * pull-to-refresh and load-more all lead into lessonList2. They steer it through three shared
 * fields: name (the keyword), currPage (the page to request next) and type (1 replaces the list, 2
 * appends to it). The adapter is created in initView and gets its click listener in initData.
 */
package com.talsarex.bigdoctor.find.course;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.base.BaseActivity;
import com.talsarex.bigdoctor.find.adapter.SearchCourseAdapter;
import com.talsarex.bigdoctor.module.OrgBean;
import com.talsarex.bigdoctor.module.OrgData;
import com.talsarex.bigdoctor.utils.DensityUtil;
import com.talsarex.bigdoctor.utils.ManagerUtils;
import com.talsarex.bigdoctor.utils.ToastUtil;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import rx.Subscriber;

public class SearchCourseActivity extends BaseActivity {

    @Bind(R.id.ll_toolbar)
    RelativeLayout      ll_toolbar;
    @Bind(R.id.ll_search)
    LinearLayout        ll_search;
    @Bind(R.id.iv_back_2)
    ImageView           iv_back_2;
    @Bind(R.id.et_search)
    EditText            et_search;
    @Bind(R.id.lv_search)
    XRecyclerView       lv_search;
    /**
     * Starts at 1 and moves forward after each non-empty page, so it names the page that the next
     * load-more asks for.
     */
    private int         currPage = 1;
    /**
     * 1 marks a fresh load whose results replace the list, 2 a load-more whose results are
     * appended; the response handler in lessonList2 reads it.
     */
    private int         type     = 1;
    /**
     * The keyword last submitted from the search box; pull-to-refresh and load-more reuse it, so
     * they return results only after a submit has set it.
     */
    private String      name;
    private SearchCourseAdapter adapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_search_list;
    }

    @Override
    protected void initView() {
        ll_toolbar.setVisibility(View.GONE);
        ll_search.setVisibility(View.VISIBLE);

        // Sets up the list through ManagerUtils, handing it a color resource and 1dp converted to
        // pixels.
        ManagerUtils.setManager(mContext, lv_search, getResources().getColor(R.color.color_eaeaea), DensityUtil.dip2px(1f));
        adapter = new SearchCourseAdapter(mContext);
        lv_search.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only submits that arrive with a KeyEvent start a search. A soft-keyboard search
                // action comes first with a null event; the listener returns false, so TextView
                // then sends it on as an Enter key event, which searches.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索功能
                    if (event != null) {
                        // A submit starts over with the trimmed keyword, page 1 and replace mode.
                        name = v.getText().toString().trim();
                        type = 1;
                        currPage = 1;
                        lessonList2();
                    }
                }
                return false;
            }
        });

        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                // Items are cast to OrgBean, and the course's id goes to CourseDetailsActivity
                // under the key "id".
                OrgBean bean = (OrgBean) item;
                Bundle b = new Bundle();
                b.putString("id", bean.id);
                openActivity(CourseDetailsActivity.class, b);
            }
        });

        lv_search.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                type = 1;
                currPage = 1;
                lessonList2();
            }

            @Override
            public void onLoadMore() {
                // Load-more keeps currPage, which the last non-empty page already advanced.
                type = 2;
                lessonList2();
            }
        });

    }

    //课程搜索
    private void lessonList2() {
        // Guards every caller: with no keyword (null, or empty after the submit's trim) it shows a
        // toast and stops both the refresh and load-more indicators so the list does not keep
        // spinning.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("搜索内容不能为空");
            lv_search.refreshComplete();
            lv_search.loadMoreComplete();
            return;
        }
        // Requests page currPage for the keyword and leaves the other four filter arguments empty;
        // the network dialog is closed on completion or on error.
        getApiWrapper(true).lessonList2(currPage, name, "", "", "", "").subscribe(new Subscriber<OrgData>() {
            @Override
            public void onCompleted() {
                closeNetDialog();
            }

            @Override
            public void onError(Throwable e) {
                closeNetDialog();
                lv_search.refreshComplete();
                lv_search.loadMoreComplete();
            }

            @Override
            public void onNext(OrgData data) {
                // An empty page ends both indicators and turns off further load-more; when the
                // server flags it as the first page, the adapter is also cleared and set to state
                // 2.
                if (data.list == null || data.list.size() == 0) {
                    lv_search.loadMoreComplete();
                    lv_search.refreshComplete();
                    lv_search.setNoMore(true);

                    if (data.isFirstPage) {
                        adapter.clear();
                        adapter.setState(2);
                    }
                } else {
                    if (data.isLastPage) lv_search.setNoMore(true);
                    // Worked case: a refresh fetches page 1 and moves currPage to 2, so the
                    // following load-more fetches page 2 and leaves currPage at 3.
                    currPage++;
                    if (1 == type) {
                        adapter.setListAll(data.list);
                        lv_search.refreshComplete();
                    }
                    if (2 == type) {
                        adapter.addItemsToLast(data.list);
                        lv_search.loadMoreComplete();
                    }
                }
            }
        });
    }

    @OnClick(R.id.iv_back_2)
    void onClick() {
        finish();
    }

}
