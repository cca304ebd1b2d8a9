/*
 * Shows RecommendBean courses in the item_home_course layout: a rounded cover image, a title, an
 * authors and lecture-count line, and a price area with an optional VIP tag. HelperBindData fills
 * all of these for each row, and the placeholder getters reuse item_empty for the empty and error
 * states. RecyclerView recycles holders, so every bind writes each visibility and text again and
 * no state leaks in from an earlier row.
 */
package com.talsarex.bigdoctor.find.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.module.RecommendBean;
import com.talsarex.bigdoctor.utils.GlideImageLoaderUtil;
import com.talsarex.bigdoctor.view.SelectableRoundedImageView;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;
import com.zhouyou.recyclerview.adapter.HelperStateRecyclerViewAdapter;

public class ExpertCourseAdapter extends HelperStateRecyclerViewAdapter<RecommendBean> {

    public ExpertCourseAdapter(Context context) {
        super(context, R.layout.item_home_course);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, RecommendBean data) {
        if (!isEmpty()) {
            SelectableRoundedImageView ivImg = viewHolder.getView(R.id.iv_img);
            GlideImageLoaderUtil.displayImage(data.linkAvatar, ivImg);
            TextView tvName = viewHolder.getView(R.id.tv_name);
            tvName.setText(data.linkContent);
            TextView tvNum = viewHolder.getView(R.id.tv_num);
            // With authors "A" and sourceCount 12 this shows "A ‧ 12讲"; a null field is
            // concatenated as the text "null".
            tvNum.setText(data.authors + " ‧ " + data.sourceCount + "讲");
            LinearLayout llPrice = viewHolder.getView(R.id.ll_price);
            TextView tvPrice = viewHolder.getView(R.id.tv_price);
            TextView tvVip = viewHolder.getView(R.id.tv_vip);
            // The price block is forced visible on every bind, whatever the data says.
            llPrice.setVisibility(View.VISIBLE);
            // The VIP tag appears for any non-empty vipLevel; TextUtils.isEmpty treats null and ""
            // alike, and both hide the tag.
            if (!TextUtils.isEmpty(data.vipLevel)) {
                tvVip.setVisibility(View.VISIBLE);
            } else {
                tvVip.setVisibility(View.GONE);
            }
            // Zero and negative prices read as free; otherwise the raw value follows the yuan
            // sign, so 30 becomes "￥30", and the number's format follows the field's type.
            if (data.sourcePrice <= 0) {
                tvPrice.setText("免费");
            } else {
                tvPrice.setText("￥" + data.sourcePrice);}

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
