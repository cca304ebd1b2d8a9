/*
 * Binds expert rows into the item_course layout, hiding the lesson icon and showing a round avatar
 * instead. The type chosen at construction picks the item fields. Type 1 uses name, img and the
 * raw date string; any other type uses targetName, targetImg and createDate formatted as
 * "yyyy-MM-dd HH:mm".
 */
package com.talsarex.bigdoctor.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.module.CollectBean;
import com.talsarex.bigdoctor.utils.DateUtil;
import com.talsarex.bigdoctor.utils.GlideImageLoaderUtil;
import com.talsarex.bigdoctor.view.CircleImageView;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;
import com.zhouyou.recyclerview.adapter.HelperStateRecyclerViewAdapter;

/**
 * 我的专家适配
 */

public class ExpertListAdapter extends HelperStateRecyclerViewAdapter<CollectBean> {

    private int type;

    public ExpertListAdapter(Context context,int type) {
        super(context, R.layout.item_course);
        this.type=type;
    }

    /**
     * Leaves type at 0, so rows from this constructor use the targetName, targetImg and createDate
     * branch.
     */
    public ExpertListAdapter(Context context) {
        super(context, R.layout.item_course);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, CollectBean item) {

        if (isEmpty()) {
            return;
        }

        ImageView iv_img= helper.getView(R.id.iv_img);
        CircleImageView iv_head= helper.getView(R.id.iv_head);
        // Visibility is set on every bind because item_course is shared with CourseListAdapter,
        // where iv_img is the visible icon.
        iv_img.setVisibility(View.GONE);
        iv_head.setVisibility(View.VISIBLE);

        if(1==type){
            ((TextView)helper.getView(R.id.tv_title)).setText(item.name);
            GlideImageLoaderUtil.displayImage(item.img,iv_head,R.mipmap.head_normal);
            ((TextView)helper.getView(R.id.tv_time)).setText(item.date);

        }else{
            ((TextView)helper.getView(R.id.tv_title)).setText(item.targetName);
            GlideImageLoaderUtil.displayImage(item.targetImg,iv_head,R.mipmap.head_normal);
            ((TextView)helper.getView(R.id.tv_time)).setText(DateUtil.strToStr(item.createDate,"yyyy-MM-dd HH:mm"));
        }

    }

    @Override
    public void onBindEmptyViewHolder(HelperRecyclerViewHolder helperRecyclerViewHolder) {

    }

    @Override
    public View getLoadingView(ViewGroup viewGroup) {
        return null;
    }

    @Override
    public View getErrorView(ViewGroup viewGroup) {
        return mLInflater.inflate(R.layout.item_empty,null);
    }

    @Override
    public View getEmptyView(ViewGroup viewGroup) {
        return mLInflater.inflate(R.layout.item_empty, viewGroup,false);
    }

}
