/*
 * Lists OrgBean organisations in the item_organ_list layout with a rounded image, a name and a
 * follower count. HelperBindData fills the three views for each row, and its image call passes
 * jigou_normal_long as the extra resource. Empty and error states reuse item_empty, and the tip
 * image is hidden in the empty one.
 */
package com.talsarex.bigdoctor.find.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.module.OrgBean;
import com.talsarex.bigdoctor.utils.GlideImageLoaderUtil;
import com.talsarex.bigdoctor.view.SelectableRoundedImageView;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;
import com.zhouyou.recyclerview.adapter.HelperStateRecyclerViewAdapter;

public class OrganListAdapter extends HelperStateRecyclerViewAdapter<OrgBean> {

    public OrganListAdapter(Context context) {
        super(context, R.layout.item_organ_list);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, OrgBean data) {
        // Nothing is written to the holder when isEmpty() reports true.
        if (!isEmpty()) {
            SelectableRoundedImageView ivImg = viewHolder.getView(R.id.iv_img);
            // orgImg is the image field here, whereas SearchCourseAdapter reads lessonImg from the
            // same bean type.
            GlideImageLoaderUtil.displayImage(data.orgImg, ivImg, R.mipmap.jigou_normal_long);
            TextView tvName = viewHolder.getView(R.id.tv_name);
            tvName.setText(data.name);
            TextView tvNum = viewHolder.getView(R.id.tv_num);
            // The count is concatenated after the label without formatting, so a followCount of
            // 120 shows as "粉丝数 120".
            tvNum.setText("粉丝数 " + data.followCount);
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
        // The view is inflated against parent without being attached, so the list adds it later
        // with layout params that suit parent.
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
