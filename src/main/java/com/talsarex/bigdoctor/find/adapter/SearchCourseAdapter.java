/*
 * Shows OrgBean course search results in the item_home_course layout, the same layout
 * ExpertCourseAdapter uses, filling the cover, the title and the author line. A protected
 * constructor lets subclasses reuse HelperBindData with a layout of their own. Empty and error
 * states reuse item_empty.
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

public class SearchCourseAdapter extends HelperStateRecyclerViewAdapter<OrgBean> {

    public SearchCourseAdapter(Context context) {
        super(context, R.layout.item_home_course);
    }

    /**
     * A subclass may pass any layout, but it needs iv_img as a SelectableRoundedImageView and
     * TextViews with ids tv_name and tv_num, because HelperBindData looks up those ids and casts
     * them.
     */
    protected SearchCourseAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, OrgBean data) {
        if (!isEmpty()) {
            SelectableRoundedImageView ivImg = viewHolder.getView(R.id.iv_img);
            // No placeholder resource is given to the image helper for course covers.
            GlideImageLoaderUtil.displayImage(data.lessonImg, ivImg);
            TextView tvName = viewHolder.getView(R.id.tv_name);
            tvName.setText(data.lessonName);
            TextView tvNum = viewHolder.getView(R.id.tv_num);
            // tv_num holds only authorName here, without the lecture count that
            // ExpertCourseAdapter adds; the shared layout's price block is not touched and stays
            // as the layout defines it.
            tvNum.setText(data.authorName);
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
