/*
 * Adapter for an expert's question list. Each item_ask row shows the asker's avatar, name and
 * time, the question title and its answer count; for example, answerCount 3 gives the text 3个回答.
 */
package com.talsarex.bigdoctor.find.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.module.AskBean;
import com.talsarex.bigdoctor.utils.DateUtil;
import com.talsarex.bigdoctor.utils.GlideImageLoaderUtil;
import com.talsarex.bigdoctor.view.CircleImageView;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;
import com.zhouyou.recyclerview.adapter.HelperStateRecyclerViewAdapter;

/**
 * Questions put to an expert: the asker, the question and how many answers it has.
 */
public class AskAdapter extends HelperStateRecyclerViewAdapter<AskBean> {

    public AskAdapter(Context context) {
        super(context, R.layout.item_ask);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, AskBean item) {
        if (!isEmpty()) {
            CircleImageView iv_head = helper.getView(R.id.iv_head);
            // The avatar loads from userImg through GlideImageLoaderUtil, with head_normal passed
            // as the default image argument.
            GlideImageLoaderUtil.displayImage(item.userImg, iv_head, R.mipmap.head_normal);
            ((TextView) helper.getView(R.id.tv_name)).setText(item.userName);
            ((TextView) helper.getView(R.id.tv_time)).setText(DateUtil.strToStr(item.createDate, "yyyy-MM-dd HH:mm"));
            ((TextView) helper.getView(R.id.tv_content)).setText(item.title);
            ((TextView) helper.getView(R.id.tv_num)).setText(item.answerCount + "个回答");
        }
    }

    @Override
    public void onBindEmptyViewHolder(HelperRecyclerViewHolder helper) {
        // The empty view keeps item_empty but hides its iv_tip image.
        helper.setVisible(R.id.iv_tip, false);
    }

    @Override
    public View getErrorView(ViewGroup parent) {
        // The error view inflates item_empty without a parent, while the empty view uses parent
        // for its layout params.
        return mLInflater.inflate(R.layout.item_empty, null);
    }

    @Override
    public View getEmptyView(ViewGroup parent) {
        return mLInflater.inflate(R.layout.item_empty, parent, false);
    }

    @Override
    public View getLoadingView(ViewGroup parent) {
        // No loading view is supplied; null is returned for that state.
        return null;
    }
}
