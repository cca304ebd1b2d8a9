/*
 * Lists organisations below a row of category tags, letting the user filter by tag, refresh, load
 * further pages and open an organisation's detail page. initView seeds the tag list with one entry
 * at index 0, and initData starts two requests: categoryList, whose results are appended after
 * that entry and shown as tags, and orgList for the first page. Selecting a tag, pulling to
 * refresh and loading more all go through orgList, which reads the shared categoryId, currPage and
 * type fields to build the request and to decide whether to replace or append rows.
 */
package com.talsarex.bigdoctor.find.organ;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.base.BaseActivity;
import com.talsarex.bigdoctor.find.adapter.OrganListAdapter;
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

public class OrganListActivity  extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.ll_tag)
    TagFlowLayout ll_tag;
    @Bind(R.id.lv_content)
    XRecyclerView lv_content;

    private OrganListAdapter adapter;
    private List<CategoryBean> categorys;
    /**
     * Category filter sent with orgList; null until a tag is selected, then the id of the selected
     * category.
     */
    private String categoryId;
    private int currPage = 1;
    private int type = 1;    //加载类型

    @Override
    protected int setLayoutId() {
        return R.layout.activity_organ_list;
    }

    @Override
    protected void initView() {
        tv_title.setText("机构");
        categorys = new ArrayList<>();
        // addTag only appends, so this entry stays at index 0 ahead of the fetched categories, and
        // it is the tag addTag preselects.
        categorys.add(new CategoryBean("","全部"));
        ManagerUtils.setManager(mContext,lv_content);
        adapter = new OrganListAdapter(mContext);
        lv_content.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                // The clicked row's id becomes the "id" extra that OrganDetailsActivity reads in
                // initView.
                OrgBean bean = (OrgBean) item;
                Bundle bundle = new Bundle();
                bundle.putString("id",bean.id);
                openActivity(OrganDetailsActivity.class,bundle);
            }
        });
        ll_tag.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Each position in the set resets paging to page 1 with that position's category
                // and issues its own orgList request.
                for (Integer i : selectPosSet) {
                    categoryId = categorys.get(i).id;
                    type = 1;
                    currPage = 1;
                    orgList();
                }
            }
        });
    }

    @Override
    protected void initData() {
        categoryList();
        orgList();
        lv_content.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                type = 1;
                currPage = 1;
                orgList();
            }

            @Override
            public void onLoadMore() {
                type = 2;
                orgList();
            }
        });
    }

    /**
     * Appends the fetched categories after the seeded entry, then rebuilds the tag adapter over
     * the combined list; each tag inflates item_tag and shows the category name.
     */
    private void addTag(List<CategoryBean> categoryBeans){
        categorys.addAll(categoryBeans);
        ll_tag.setAdapter(new TagAdapter<CategoryBean>(categorys){
            @Override
            public View getView(FlowLayout parent, int position, CategoryBean categoryBean) {
                View tagView = LayoutInflater.from(mContext).inflate(R.layout.item_tag, ll_tag, false);
                TextView text = tagView.findViewById(R.id.tv_name);
                text.setText(categoryBean.name);
                return tagView;
            }
        });
        ll_tag.getAdapter().setSelectedList(0);
    }

    private void categoryList() {
        // Passes false to getApiWrapper, unlike orgList, and none of its callbacks calls
        // closeNetDialog; errors are ignored and a null response adds no tags.
        getApiWrapper(false).categoryList("6")
                .subscribe(new Subscriber<CategoryData>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) { }

                    @Override
                    public void onNext(CategoryData data) {
                        if (data==null){
                            return;
                        }
                        addTag(data.list);
                    }
                });
    }

    private void orgList(){
        getApiWrapper(true).orgList(currPage,categoryId).subscribe(new Subscriber<OrgData>() {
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
                // Empty result: stops both loading indicators and disables further loading. On the
                // first page it also clears old rows, so a filter with no matches shows an empty
                // list in state 2.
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
                // Example: a refresh sets currPage to 1, the response fills the list and currPage
                // becomes 2. The next load-more requests page 2 with the same categoryId and
                // appends its rows.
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

    @OnClick({R.id.iv_back})
    void onClick(){
        finish();
    }
}
