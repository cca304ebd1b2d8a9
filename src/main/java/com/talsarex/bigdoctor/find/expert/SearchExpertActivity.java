/*
 * Runs a quick expert search. Text sent by et_search's keyboard action is trimmed and requested
 * with the arguments 1 and 3. A non-empty result replaces the list and shows ll_search; an empty
 * first page clears the list and hides ll_search. Tapping a result opens ExpertDetailsActivity
 * with its id. tv_more passes the current text under "name" to SearchListActivity.
 */
package com.talsarex.bigdoctor.find.expert;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.base.BaseActivity;
import com.talsarex.bigdoctor.find.adapter.SearchAdapter;
import com.talsarex.bigdoctor.module.ExpertListBean;
import com.talsarex.bigdoctor.module.ExpertListData;
import com.talsarex.bigdoctor.utils.DensityUtil;
import com.talsarex.bigdoctor.utils.ManagerUtils;
import com.talsarex.bigdoctor.utils.ToastUtil;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import rx.Subscriber;

public class SearchExpertActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.et_search)
    EditText et_search;
    @Bind(R.id.lv_search)
    RecyclerView lv_search;
    @Bind(R.id.ll_search)
    LinearLayout ll_search;
    @Bind(R.id.tv_more)
    TextView tv_more;

    private SearchAdapter adapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_search_expert;
    }

    @Override
    protected void initView() {
        // The layout manager is set before the adapter is attached, and the adapter exists before
        // initData adds its click listener.
        ManagerUtils.setManager(mContext, lv_search,
                getResources().getColor(R.color.color_eaeaea), DensityUtil.dip2px(1));
        adapter = new SearchAdapter(mContext);
        lv_search.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // event is null when the soft keyboard sends its action without a key event. Such
                // calls are ignored: returning false lets TextView send the action on as an Enter
                // key event, which searches.
                if ((actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId ==EditorInfo.IME_ACTION_SEARCH)
                        && event !=null ) {
                    // The text is trimmed before expertList's empty check, so input of only spaces
                    // counts as empty; for example "  heart  " is sent as "heart".
                    expertList(view.getText().toString().trim());
                }
                return false;
            }
        });

        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object data, int position) {
                // Items come only from expertList responses, so data is always cast to
                // ExpertListBean, and its id is passed under "id".
                ExpertListBean bean = (ExpertListBean) data;
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.id);
                openActivity(ExpertDetailsActivity.class, bundle);
            }
        });
    }

    private void expertList(String name) {
        // Empty input stops here with a toast and sends no request, so the list keeps whatever it
        // showed before.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("搜索内容不能为空");
            return;
        }
        // The dialog is closed on both completion and error. An error changes neither the list nor
        // the visibility of ll_search.
        getApiWrapper(true).expertList(1, 3, name, false).subscribe(new Subscriber<ExpertListData>() {
            @Override
            public void onCompleted() {
                closeNetDialog();
            }

            @Override
            public void onError(Throwable e) {
                closeNetDialog();
            }

            @Override
            public void onNext(ExpertListData data) {
                if (data.list == null || data.list.size() == 0) {
                    // An empty result changes the screen only when it is the first page; otherwise
                    // the earlier results stay as they are.
                    if (data.isFirstPage) {
                        adapter.clear();
                        adapter.setState(2);
                        ToastUtil.showToast("无搜索结果");
                        ll_search.setVisibility(View.GONE);
                    }
                } else {
                    // Any non-empty result makes ll_search visible, and setListAll replaces the
                    // earlier results instead of appending to them.
                    ll_search.setVisibility(View.VISIBLE);
                    adapter.setListAll(data.list);
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_more})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_more:
                // The text is read again at tap time and not taken from the last search, so any
                // edits since then are what SearchListActivity receives, even an empty string.
                String input = et_search.getText().toString().trim();
                Bundle bundle = new Bundle();
                bundle.putString("name", input);
                openActivity(SearchListActivity.class, bundle);
                break;
        }
    }
}
