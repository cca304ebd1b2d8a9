/*
 * Binds ReplyBean items into item_comment_list rows: avatar, name, reformatted time and content.
 * This is a subset of what CommentAdapter shows, with no rating and no reply count. Empty and
 * error states both inflate item_empty, and the empty holder hides iv_tip.
 */
package com.talsarex.bigdoctor.comm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.module.ReplyBean;
import com.talsarex.bigdoctor.utils.DateUtil;
import com.talsarex.bigdoctor.utils.GlideImageLoaderUtil;
import com.talsarex.bigdoctor.view.CircleImageView;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;
import com.zhouyou.recyclerview.adapter.HelperStateRecyclerViewAdapter;

public class CommentListAdapter extends
        HelperStateRecyclerViewAdapter<ReplyBean> {

    public CommentListAdapter(Context context) {
        super(context, R.layout.item_comment_list);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position,
                                  ReplyBean item) {
        // Skips binding when isEmpty() reports true, so row views are filled only while the
        // adapter holds replies.
        if (!isEmpty()) {
            CircleImageView iv_head = helper.getView(R.id.iv_head);
            ((TextView) helper.getView(R.id.tv_name)).setText(item.userName);
            // The avatar URL goes through the shared Glide helper along with head_normal.
            // createDate is then reformatted with the yyyy-MM-dd HH:mm pattern.
            GlideImageLoaderUtil.displayImage(item.userImg, iv_head, R.mipmap.head_normal);
            ((TextView) helper.getView(R.id.tv_time)).setText(DateUtil.strToStr(item.createDate, "yyyy-MM-dd HH:mm"));
            ((TextView) helper.getView(R.id.tv_content)).setText(item.content);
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
