/*
 * Shows one question with its answers, taken from an AskBean passed in the intent, and refreshes
 * the answers whenever an AskEvent arrives. initView fills the header from the bean, sets up the
 * list and registers on the default EventBus. initData loads the first page and hooks up
 * pull-to-refresh and load-more, which all go through answerlist using the shared currPage and
 * type fields. The reply button opens AskActivity in reply mode, whose success event returns
 * control to onEventMain for a reload from page 1.
 */
package com.talsarex.bigdoctor.find.expert;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.base.BaseActivity;
import com.talsarex.bigdoctor.find.adapter.AskListAdapter;
import com.talsarex.bigdoctor.module.AskBean;
import com.talsarex.bigdoctor.module.AskData;
import com.talsarex.bigdoctor.module.event.AskEvent;
import com.talsarex.bigdoctor.utils.DensityUtil;
import com.talsarex.bigdoctor.utils.GlideImageLoaderUtil;
import com.talsarex.bigdoctor.utils.ManagerUtils;
import com.talsarex.bigdoctor.view.CircleImageView;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class AskListActivity extends BaseActivity {


    @Bind(R.id.iv_back)
    ImageView     iv_back;
    @Bind(R.id.tv_title)
    TextView      tv_title;
    @Bind(R.id.iv_head)
    CircleImageView iv_head;
    @Bind(R.id.tv_name)
    TextView      tv_name;
    @Bind(R.id.tv_content)
    TextView      tv_content;
    @Bind(R.id.tv_num)
    TextView      tv_num;
    @Bind(R.id.lv_content)
    XRecyclerView lv_content;
    @Bind(R.id.tv_ask)
    TextView      tv_ask;
    /**
     * Set once in initView from the "bean" parcelable extra; answerlist reads its expertId and id
     * on every request, so the extra is required.
     */
    private AskBean          bean;
    private AskListAdapter   adapter;
    /**
     * Next page to request; starts at 1 and grows by one per non-empty page.
     */
    private       int   currPage = 1;
    /**
     * 1 replaces the list with the response, 2 appends it.
     */
    private       int   type     = 1;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_ask_list;
    }

    @Override
    protected void initView() {
        tv_title.setText("问答详情");
        bean = getIntent().getExtras().getParcelable("bean");
        tv_name.setText(bean.userName);
        GlideImageLoaderUtil.displayImage(bean.userImg, iv_head, R.mipmap.head_normal);
        tv_content.setText(bean.title);
        // The count shown comes from the bean and is set only here.
        tv_num.setText(bean.answerCount + "个回答");

        ManagerUtils.setManager(mContext, lv_content, getResources().getColor(R.color.color_eaeaea), DensityUtil.dip2px(1f));
        adapter = new AskListAdapter(mContext);
        lv_content.setAdapter(adapter);
        // Registered once bean is read, since a stored AskEvent is delivered here; an AskEvent
        // posted later by the reply screen reaches this activity too.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        answerlist();

        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {

            }
        });

        lv_content.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                type = 1;
                currPage = 1;
                answerlist();
            }

            @Override
            public void onLoadMore() {
                type = 2;
                answerlist();
            }
        });
    }

    /**
     * 问答详情
     */
    private void answerlist() {
        // Fetches page currPage of answers to question bean.id under expert bean.expertId, closing
        // the network dialog on completion or on error.
        getApiWrapper(true).answerlist(currPage, bean.expertId, bean.id).subscribe(new Subscriber<AskData>() {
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
            public void onNext(AskData data) {
                // Paging follows the search screen's scheme. An empty page stops both indicators
                // and turns off load-more, and it also clears the adapter to state 2 when it is
                // the first page. A non-empty page advances currPage (page 1 moves it to 2), then
                // replaces or appends according to type.
                if (data.list == null || data.list.size() == 0) {
                    lv_content.loadMoreComplete();
                    lv_content.refreshComplete();
                    lv_content.setNoMore(true);

                    if (data.isFirstPage) {
                        adapter.clear();
                        adapter.setState(2);
                    }
                } else {
                    if (data.isLastPage) lv_content.setNoMore(true);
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

    @OnClick({R.id.iv_back, R.id.tv_ask})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_ask:
                // Opens AskActivity in reply mode (showType 2) with the question id and expertId,
                // the extras its saveAnswer needs.
                Bundle bundle = new Bundle();
                bundle.putString("id",bean.id);
                bundle.putInt("showType", 2);
                bundle.putString("expertId", bean.expertId);
                openActivity(AskActivity.class, bundle);
                break;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMain(AskEvent event) {
        // Because delivery is sticky and on the main thread, an AskEvent stored before
        // registration is handled right away; either way the list reloads from page 1 in replace
        // mode.
        type = 1;
        currPage = 1;
        answerlist();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//取消注册
        // Clears every sticky event of any type on the default bus, not only AskEvent.
        EventBus.getDefault().removeAllStickyEvents();
    }
}
