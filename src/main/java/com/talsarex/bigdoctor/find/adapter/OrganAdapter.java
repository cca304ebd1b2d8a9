/*
 * Shows RecommendBean organisations in the item_home_organ layout as a rounded image from
 * linkAvatar, with linkContent as the name. HelperBindData fills those two views for each row,
 * reading the same bean fields as ExpertAdapter but drawing a rounded image instead of a circular
 * one. Empty and error states inflate item_empty, and the tip image is hidden when the empty one
 * is bound.
 */
package com.talsarex.bigdoctor.find.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.module.RecommendBean;
import com.talsarex.bigdoctor.utils.GlideImageLoaderUtil;
import com.talsarex.bigdoctor.view.SelectableRoundedImageView;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;
import com.zhouyou.recyclerview.adapter.HelperStateRecyclerViewAdapter;

public class OrganAdapter extends HelperStateRecyclerViewAdapter<RecommendBean> {

    public OrganAdapter(Context context) {
        super(context, R.layout.item_home_organ);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, RecommendBean data) {
        // Binding is skipped whenever isEmpty() reports true.
        if (!isEmpty()) {
            SelectableRoundedImageView ivImg = viewHolder.getView(R.id.iv_img);
            // No placeholder resource is passed to the image helper here, unlike the call in
            // OrganListAdapter.
            GlideImageLoaderUtil.displayImage(data.linkAvatar, ivImg);
            TextView tvName = viewHolder.getView(R.id.tv_name);
            tvName.setText(data.linkContent);

        }
    }

    /**
     * 不希望空数据时显示footerview可以重写返回
     *
     * @param viewHolder 占位布局viewHolder
     */
    @Override
    public void onBindEmptyViewHolder(HelperRecyclerViewHolder viewHolder) {
        viewHolder.setVisible(R.id.iv_tip, false);
    }

    /**
     * 空数据footer
     *
     * @param parent parent
     * @return View
     */
    @Override
    public View getEmptyView(ViewGroup parent) {
        // With attachToRoot false, the view takes its layout params from parent, but the list adds
        // it to the hierarchy, not this method.
        return mLInflater.inflate(R.layout.item_empty, parent, false);
    }

    /**
     * 错误footer
     *
     * @param parent parent
     * @return View
     */
    @Override
    public View getErrorView(ViewGroup parent) {
        return mLInflater.inflate(R.layout.item_empty, null);
    }

    /**
     * loadingfooter
     *
     * @param parent parent
     * @return View
     */
    @Override
    public View getLoadingView(ViewGroup parent) {
        return null;
    }
}
