package com.talsarex.bigdoctor.find.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.module.CatalogData;
import com.talsarex.bigdoctor.utils.DateUtil;
import com.talsarex.bigdoctor.utils.GlideImageLoaderUtil;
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
        if (!isEmpty()) {
            ImageView iv_img = viewHolder.getView(R.id.iv_img);
            GlideImageLoaderUtil.displayImage(data.sourceImg, iv_img, R.mipmap.banner_normal);
            TextView tv_name = viewHolder.getView(R.id.tv_name);
            tv_name.setText(data.name);
            TextView btn_go = viewHolder.getView(R.id.btn_go);
            TextView tv_status = viewHolder.getView(R.id.tv_status);
            String liveStatus = data.liveStatus;
            if ("1".equals(liveStatus)) {
                btn_go.setVisibility(View.VISIBLE);
                btn_go.setText("进入直播");
                btn_go.setBackgroundResource(R.drawable.bg_btn_zhibo);
                tv_status.setText("已经开始");
                tv_status.setTextColor(mContext.getResources().getColor(R.color.main_color));
            } else if ("0".equals(liveStatus)) {
                btn_go.setVisibility(View.VISIBLE);
                btn_go.setBackgroundResource(R.drawable.bg_btn_yuyue);
                if ("1".equals(data.isReserve)) {
                    btn_go.setText("已预约");
                } else {
                    btn_go.setText("预约");
                }
                tv_status.setText(DateUtil.strToStr(data.liveStartTime, "yyyy-MM-dd HH:mm"));
                tv_status.setTextColor(mContext.getResources().getColor(R.color.main_color));
            } else if ("2".equals(liveStatus)) {
                btn_go.setVisibility(View.VISIBLE);
                btn_go.setBackgroundResource(R.drawable.bg_btn_huifang);
                btn_go.setText("回放");
                tv_status.setText("已经结束");
                tv_status.setTextColor(mContext.getResources().getColor(R.color.color_aaa));
            } else {
                btn_go.setVisibility(View.GONE);
                tv_status.setText("未知");
                tv_status.setTextColor(mContext.getResources().getColor(R.color.color_aaa));
            }
        }
    }

    @Override
    public void onBindEmptyViewHolder(HelperRecyclerViewHolder viewHolder) {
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
