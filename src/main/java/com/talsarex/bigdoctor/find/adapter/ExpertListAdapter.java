/*
 * Lists ExpertListBean experts in the item_expert_list layout with a round avatar, a name and a
 * category name. HelperBindData writes these three views for each row, and the placeholder getters
 * supply item_empty for the empty and error states.
 */
package com.talsarex.bigdoctor.find.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.module.ExpertListBean;
import com.talsarex.bigdoctor.utils.GlideImageLoaderUtil;
import com.talsarex.bigdoctor.view.CircleImageView;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;
import com.zhouyou.recyclerview.adapter.HelperStateRecyclerViewAdapter;

public class ExpertListAdapter extends HelperStateRecyclerViewAdapter<ExpertListBean> {

    public ExpertListAdapter(Context context) {
        super(context, R.layout.item_expert_list);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, ExpertListBean data) {
        // A bind call made while isEmpty() reports true changes nothing in the holder.
        if (!isEmpty()) {
            CircleImageView iv_head = viewHolder.getView(R.id.iv_head);
            // head_normal is passed as the image helper's extra resource argument, unlike
            // ExpertAdapter's two-argument call.
            GlideImageLoaderUtil.displayImage(data.expertAvatar, iv_head, R.mipmap.head_normal);
            TextView tv_name = viewHolder.getView(R.id.tv_name);
            tv_name.setText(data.expertName);
            TextView tv_type = viewHolder.getView(R.id.tv_type);
            // categoryName goes to tv_type as it is, with no mapping of codes, unlike the type
            // labels in LessonAdapter.
            tv_type.setText(data.categoryName);

        }
    }

    /**
     * 不希望空数据时显示footerview可以重写返回
     *
     * @param viewHolder 占位布局viewHolder
     */
    @Override
    public void onBindEmptyViewHolder(HelperRecyclerViewHolder viewHolder) {
        // Only the tip image is hidden; the rest of item_empty stays as the layout defines it.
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
