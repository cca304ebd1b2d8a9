package com.talsarex.bigdoctor.find.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.module.CatalogData;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;
import com.zhouyou.recyclerview.adapter.HelperStateRecyclerViewAdapter;

/**
 * Catalogue of a live course in item_live, shown as LiveAdapter shows live items: the button and
 * status follow liveStatus, and a live not yet started shows whether it is reserved.
 */
public class CourseCatalog2Adapter extends HelperStateRecyclerViewAdapter<CatalogData> {

    public CourseCatalog2Adapter(Context context, String lessonType) {
        super(context, R.layout.item_live);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, CatalogData data) {
        // Nothing is bound while the adapter holds no data.
        if (!isEmpty()) {
            // The argument order must match bindLive: image, name, liveStatus, isReserve, then
            // liveStartTime.
            LiveAdapter.bindLive(mContext, viewHolder, data.sourceImg, data.name, data.liveStatus, data.isReserve, data.liveStartTime);
        }
    }

    @Override
    public void onBindEmptyViewHolder(HelperRecyclerViewHolder viewHolder) {
        // The empty row hides its tip image.
        viewHolder.setVisible(R.id.iv_tip, false);
    }

    @Override
    public View getEmptyView(ViewGroup parent) {
        return mLInflater.inflate(R.layout.item_empty, parent, false);
    }

    @Override
    public View getErrorView(ViewGroup parent) {
        return mLInflater.inflate(R.layout.item_empty, null);
    }

    @Override
    public View getLoadingView(ViewGroup parent) {
        return null;
    }
}
