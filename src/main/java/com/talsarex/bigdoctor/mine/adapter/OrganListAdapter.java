/*
 * Shows followed organizations from CollectBean items as rows in a list. Each row puts the item's
 * targetName into a text view and loads targetImg into an image view through GlideImageLoaderUtil.
 * The empty state and the error state both inflate the shared item_empty layout.
 */
package com.talsarex.bigdoctor.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.module.CollectBean;
import com.talsarex.bigdoctor.utils.GlideImageLoaderUtil;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;
import com.zhouyou.recyclerview.adapter.HelperStateRecyclerViewAdapter;

public class OrganListAdapter extends HelperStateRecyclerViewAdapter<CollectBean> {

    /**
     * Gives the base adapter the item_organ row layout; the base adapter holds the items that
     * HelperBindData receives.
     */
    public OrganListAdapter(Context mContext) {
        super(mContext, R.layout.item_organ);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, CollectBean item) {
        // Binding is skipped while the adapter reports that it holds no items.
        if (!isEmpty()) {
            ImageView iv_img = holder.getView(R.id.iv_img);
            TextView tv_name = holder.getView(R.id.tv_name);
            tv_name.setText(item.targetName);
            GlideImageLoaderUtil.displayImage(item.targetImg, iv_img);
        }
    }

    @Override
    public View getEmptyView(ViewGroup parent) {
        return mLInflater.inflate(R.layout.item_empty, parent, false);
    }


    @Override
    public void onBindEmptyViewHolder(HelperRecyclerViewHolder holder) {

    }

    @Override
    public View getLoadingView(ViewGroup parent) {
        // No loading view is supplied for this list.
        return null;
    }
    @Override
    public View getErrorView(ViewGroup parent) {
        // Inflated with no parent, unlike the empty view, so the root layout parameters of
        // item_empty are not applied here.
        return mLInflater.inflate(R.layout.item_empty, null);
    }
}
