/*
 * Shows RecommendBean items as rows of the item_expert layout, each a round avatar loaded from
 * linkAvatar with linkContent as the name. HelperBindData fills each data row, while the
 * overridden getters supply the placeholder views the state adapter shows. The empty and error
 * placeholders both inflate item_empty, and binding the empty one hides its iv_tip image.
 */
package com.talsarex.bigdoctor.find.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.module.RecommendBean;
import com.talsarex.bigdoctor.utils.GlideImageLoaderUtil;
import com.talsarex.bigdoctor.view.CircleImageView;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;
import com.zhouyou.recyclerview.adapter.HelperStateRecyclerViewAdapter;

public class ExpertAdapter extends HelperStateRecyclerViewAdapter<RecommendBean> {

    public ExpertAdapter(Context context) {
        super(context, R.layout.item_expert);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, RecommendBean data) {
        // Binding runs only while isEmpty() reports false, so a call made while the adapter holds
        // no items leaves the holder untouched.
        if (!isEmpty()) {
            CircleImageView iv_head = viewHolder.getView(R.id.iv_head);

            // The two-argument overload of the image helper is used, so no placeholder resource is
            // passed here.
            GlideImageLoaderUtil.displayImage(data.linkAvatar, iv_head);
            TextView tv_name = viewHolder.getView(R.id.tv_name);
            tv_name.setText(data.linkContent);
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
        // Passing parent with attachToRoot false lets the view take layout params from the list
        // without being added to it here.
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
