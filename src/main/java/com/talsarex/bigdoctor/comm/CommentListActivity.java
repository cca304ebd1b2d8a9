/*
 * Shows one comment at the top and a paged, pull-to-refresh list of its replies below. initView
 * fills the header from the CommentBean passed as the "bean" extra. initData loads the first page
 * and wires the list's listeners. replyList fetches page currPage for the comment's id and
 * replaces or appends according to type. Both the reply button and a tap on any reply open
 * CommentActivity in reply mode with request code 666, and any return from it reloads the list
 * from page 1.
 */
package com.talsarex.bigdoctor.comm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.OnClick;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.base.BaseActivity;
import com.talsarex.bigdoctor.comm.adapter.CommentListAdapter;
import com.talsarex.bigdoctor.module.CommentBean;
import com.talsarex.bigdoctor.module.ReplyData;
import com.talsarex.bigdoctor.utils.DateUtil;
import com.talsarex.bigdoctor.utils.DensityUtil;
import com.talsarex.bigdoctor.utils.GlideImageLoaderUtil;
import com.talsarex.bigdoctor.utils.ManagerUtils;
import com.talsarex.bigdoctor.view.CircleImageView;
import com.talsarex.bigdoctor.view.RatingStarView;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import rx.Subscriber;

public class CommentListActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.iv_head)
    CircleImageView iv_head;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.ll_bar)
    RatingStarView ll_bar;
    @Bind(R.id.tv_content)
    TextView tv_content;
    @Bind(R.id.tv_comm_num)
    TextView tv_comm_num;
    @Bind(R.id.lv_content)
    XRecyclerView lv_content;
    @Bind(R.id.tv_reply)
    TextView tv_reply;


    /**
     * Set once in initView and read by every request and reply. replyList uses its id as the
     * comment whose replies are listed.
     */
    private CommentBean bean;
    private CommentListAdapter adapter;

    /**
     * Next page to ask for. It is 1 after a refresh and one higher after each non-empty page.
     */
    private int currPage=1;
    private int type=1;//1.刷新2.加载更多

    @Override
    protected void initView() {
        tv_title.setText("评论详情");
        Bundle args = getIntent().getExtras();
        // The extras must hold the "bean" parcel, because the header fields below are read from it
        // straight away.
        bean=args.getParcelable("bean");
        tv_name.setText(bean.userName);
        GlideImageLoaderUtil.displayImage(bean.userImg,iv_head,R.mipmap.head_normal);
        // createDate is rewritten in the yyyy-MM-dd HH:mm pattern, from year down to minute.
        tv_time.setText(DateUtil.strToStr(bean.createDate,"yyyy-MM-dd HH:mm"));
        ll_bar.setRating(bean.score);
        tv_content.setText(bean.content);
        tv_comm_num.setText(bean.replyCount);
        ManagerUtils.setManager(mContext,lv_content,getResources().getColor(R.color.color_eaeaea),DensityUtil.dip2px(1f));
        adapter=new CommentListAdapter(mContext);
        lv_content.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        replyList();
        // Tapping any reply sends the same extras as the reply button. The reply goes to the head
        // comment's author, and commentId is the head comment's id. The tapped item and its
        // position are not read.
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                Bundle b=new Bundle();
                b.putString("toUserId",bean.userId);
                b.putString("type",bean.type);
                b.putString("linkId",bean.linkId);
                b.putString("commentId",bean.id);
                b.putInt("showType",2);
                // 666 is the request code. onActivityResult reloads for any request code.
                openActivity(CommentActivity.class,b,666);
            }
        });
        lv_content.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                type=1;
                currPage=1;
                replyList();
            }

            @Override
            public void onLoadMore() {
                // Appends the page that currPage points to. After page 1 loads it is 2.
                type=2;
                replyList();
            }
        });
    }

    private void replyList() {
        getApiWrapper(true).replyList(bean.id,currPage).subscribe(new Subscriber<ReplyData>() {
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
            public void onNext(ReplyData data) {
                // An empty page ends loading. The list is cleared and set to state 2 only if it
                // was the first page, so an empty follow-up page keeps the replies already shown.
                if(data.list == null || data.list.size()==0) {
                    lv_content.loadMoreComplete();
                    lv_content.refreshComplete();
                    lv_content.setNoMore(true);
                    if (data.isFirstPage) {
                        adapter.clear();
                        adapter.setState(2);
                    }
                    return;
                }
                if(data.isLastPage){
                    lv_content.setNoMore(true);
                }
                // Raised before the list is updated, so the next load-more asks for the following
                // page.
                currPage++;
                if(1==type){
                    adapter.setListAll(data.list);
                    lv_content.refreshComplete();
                }
                if(2==type){
                    adapter.addItemsToLast(data.list);
                    lv_content.loadMoreComplete();
                }

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_reply})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_reply:
                Bundle b = new Bundle();
                b.putString("toUserId", bean.userId);
                b.putString("type", bean.type);
                b.putString("linkId", bean.linkId);
                b.putString("commentId", bean.id);
                b.putInt("showType", 2);
                openActivity(CommentActivity.class, b, 666);
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result, including a cancelled form, resets to page 1 in replace mode and refetches,
        // so a posted reply appears in the list.
        type=1;
        currPage=1;
        replyList();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_comment_list;
    }
}
