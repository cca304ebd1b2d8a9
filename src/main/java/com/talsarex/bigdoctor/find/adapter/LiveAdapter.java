/*
 * Lists OrgBean live sessions in the item_live layout with a cover image, a title, a status line
 * and an action button. HelperBindData pulls the live fields out of the bean and hands them to
 * bindLive, a static helper that takes plain values, so its callers need not hold an OrgBean.
 * bindLive picks one of four presentations from liveStatus: started, scheduled, ended or unknown.
 * Every branch sets the status text, the status color and the button's visibility, so those three
 * never carry over from a recycled row.
 */
package com.talsarex.bigdoctor.find.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.module.OrgBean;
import com.talsarex.bigdoctor.utils.DateUtil;
import com.talsarex.bigdoctor.utils.GlideImageLoaderUtil;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;
import com.zhouyou.recyclerview.adapter.HelperStateRecyclerViewAdapter;

public class LiveAdapter extends HelperStateRecyclerViewAdapter<OrgBean> {

    public LiveAdapter(Context context) {
        super(context, R.layout.item_live);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, OrgBean data) {
        if (!isEmpty()) {
            // mContext is the context held by the inherited adapter; bindLive uses it only to
            // resolve color resources.
            bindLive(mContext, viewHolder, data.sourceImg, data.name, data.liveStatus, data.isReserve, data.liveStartTime);
        }
    }

    /**
     * Binds one live item of item_live; CourseCatalog2Adapter binds its live catalogue the same way.
     */
    static void bindLive(Context context, HelperRecyclerViewHolder viewHolder, String sourceImg, String name,
                         String liveStatus, String isReserve, long liveStartTime) {
        ImageView iv_img = viewHolder.getView(R.id.iv_img);
        GlideImageLoaderUtil.displayImage(sourceImg, iv_img, R.mipmap.banner_normal);
        TextView tv_name = viewHolder.getView(R.id.tv_name);
        tv_name.setText(name);
        TextView btn_go = viewHolder.getView(R.id.btn_go);
        TextView tv_status = viewHolder.getView(R.id.tv_status);
        // "1" is a session in progress: the button offers entry, and the status reads as started
        // in the main color.
        if("1".equals(liveStatus)){
            btn_go.setVisibility(View.VISIBLE);
            btn_go.setText("进入直播");
            btn_go.setBackgroundResource(R.drawable.bg_btn_zhibo);
            tv_status.setText("已经开始");
            tv_status.setTextColor(context.getResources().getColor(R.color.main_color));
        }else if("0".equals(liveStatus)){
            btn_go.setVisibility(View.VISIBLE);
            btn_go.setBackgroundResource(R.drawable.bg_btn_yuyue);
            // An isReserve of "1" marks a booking already made; any other value, null included,
            // shows the booking prompt.
            if("1".equals(isReserve)){
                btn_go.setText("已预约");
            }else{
                btn_go.setText("预约");
            }
            // The scheduled start is formatted by DateUtil with the pattern yyyy-MM-dd HH:mm, so
            // it shows as year-month-day followed by 24-hour hours and minutes.
            tv_status.setText(DateUtil.strToStr(liveStartTime,"yyyy-MM-dd HH:mm"));
            tv_status.setTextColor(context.getResources().getColor(R.color.main_color));
        }else if("2".equals(liveStatus)){
            btn_go.setVisibility(View.VISIBLE);
            btn_go.setBackgroundResource(R.drawable.bg_btn_huifang);
            btn_go.setText("回放");
            tv_status.setText("已经结束");
            tv_status.setTextColor(context.getResources().getColor(R.color.color_aaa));
        }else{
            // A null or unrecognised status hides the button entirely, so the text and background
            // left from a recycled row are not seen.
            btn_go.setVisibility(View.GONE);
            tv_status.setText("未知");
            tv_status.setTextColor(context.getResources().getColor(R.color.color_aaa));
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
