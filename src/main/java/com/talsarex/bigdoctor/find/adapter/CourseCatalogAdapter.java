/*
 * Adapter for a course catalogue in item_course rows. Every item gets the same icon, chosen from
 * the lessonType fixed at construction, plus its name and creation time.
 */
package com.talsarex.bigdoctor.find.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.module.CatalogData;
import com.talsarex.bigdoctor.utils.DateUtil;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;
import com.zhouyou.recyclerview.adapter.HelperStateRecyclerViewAdapter;

/**
 * Catalogue of a recorded course in item_course: the course's lessonType picks the icon of every
 * item, as in the course lists of the mine module.
 */
public class CourseCatalogAdapter extends HelperStateRecyclerViewAdapter<CatalogData> {

    /**
     * Set once in the constructor and never changed, so all rows of one adapter share an icon.
     */
    private String lessonType;

    public CourseCatalogAdapter(Context context, String lessonType) {
        super(context, R.layout.item_course);
        this.lessonType = lessonType;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, CatalogData item) {
        if (isEmpty()) {
            return;
        }
        ImageView iv_img = helper.getView(R.id.iv_img);
        // Calling equals on the literal lets a null lessonType fall through to the video icon, as
        // does any value other than "2" or "3". For example, "2" gives logo_radio, "3" gives
        // logo_playing and "1" gives logo_video.
        if ("2".equals(lessonType)) {
            iv_img.setImageResource(R.mipmap.logo_radio);
        } else if ("3".equals(lessonType)) {
            iv_img.setImageResource(R.mipmap.logo_playing);
        } else {
            iv_img.setImageResource(R.mipmap.logo_video);
        }
        ((TextView) helper.getView(R.id.tv_title)).setText(item.name);
        ((TextView) helper.getView(R.id.tv_time)).setText(DateUtil.strToStr(item.createDate, "yyyy-MM-dd HH:mm"));
    }

    /**
     * Leaves the empty view as inflated, iv_tip included.
     */
    @Override
    public void onBindEmptyViewHolder(HelperRecyclerViewHolder helperRecyclerViewHolder) {

    }

    @Override
    public View getLoadingView(ViewGroup viewGroup) {
        return null;
    }

    @Override
    public View getErrorView(ViewGroup viewGroup) {
        // The error view is inflated with no parent; the empty view is inflated against the list.
        return mLInflater.inflate(R.layout.item_empty, null);
    }

    @Override
    public View getEmptyView(ViewGroup viewGroup) {
        return mLInflater.inflate(R.layout.item_empty, viewGroup, false);
    }
}
