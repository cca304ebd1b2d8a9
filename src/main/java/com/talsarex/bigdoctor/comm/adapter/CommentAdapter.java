/*
 * Binds CommentBean items into item_commnet rows, filling avatar, name, time, star rating, content
 * and reply count from each bean. The state-adapter base also asks it for empty and error views.
 * Both are inflated from item_empty, and iv_tip is hidden when the empty holder binds. No loading
 * view is supplied.
 */
package com.talsarex.bigdoctor.comm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.module.CommentBean;
import com.talsarex.bigdoctor.utils.DateUtil;
import com.talsarex.bigdoctor.utils.GlideImageLoaderUtil;
import com.talsarex.bigdoctor.view.CircleImageView;
import com.talsarex.bigdoctor.view.RatingStarView;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;
import com.zhouyou.recyclerview.adapter.HelperStateRecyclerViewAdapter;

public class CommentAdapter extends
        HelperStateRecyclerViewAdapter<CommentBean> {

    public CommentAdapter(Context context) {
        super(context, R.layout.item_commnet);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position,
                                  CommentBean item) {
        // Row fields are written only when isEmpty() reports false, so nothing is bound while the
        // adapter is in its empty state.
        if (!isEmpty()) {
            CircleImageView iv_head = helper.getView(R.id.iv_head);
            ((TextView) helper.getView(R.id.tv_name)).setText(item.userName);
            // Loads userImg into the circular avatar through the Glide helper, which is also given
            // the head_normal resource. The next line reformats createDate to minute precision
            // with the yyyy-MM-dd HH:mm pattern.
            GlideImageLoaderUtil.displayImage(item.userImg, iv_head, R.mipmap.head_normal);
            ((TextView) helper.getView(R.id.tv_time)).setText(DateUtil.strToStr(item.createDate, "yyyy-MM-dd HH:mm"));
            ((RatingStarView) helper.getView(R.id.ll_bar)).setRating(item.score);
            ((TextView) helper.getView(R.id.tv_content)).setText(item.content);
            ((TextView) helper.getView(R.id.tv_comm_num)).setText(item.replyCount);
        }
    }

    @Override
    public void onBindEmptyViewHolder(HelperRecyclerViewHolder helper) {
        helper.setVisible(R.id.iv_tip, false);
    }

    @Override
    public View getErrorView(ViewGroup parent) {
        return mLInflater.inflate(R.layout.item_empty, null);
    }

    @Override
    public View getEmptyView(ViewGroup parent) {
        return mLInflater.inflate(R.layout.item_empty, parent,
                false);
    }

    @Override
    public View getLoadingView(ViewGroup viewGroup) {
        return null;
    }
}
