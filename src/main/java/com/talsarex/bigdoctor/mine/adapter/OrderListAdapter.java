/*
 * Binds orders into item_order rows showing the order code, product image and name, price and a
 * status label. Rows are skipped while the adapter is in its empty state, and both the empty and
 * error states inflate item_empty.
 */
package com.talsarex.bigdoctor.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.module.OrderBean;
import com.talsarex.bigdoctor.utils.GlideImageLoaderUtil;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;
import com.zhouyou.recyclerview.adapter.HelperStateRecyclerViewAdapter;

public class OrderListAdapter extends HelperStateRecyclerViewAdapter<OrderBean> {

    public OrderListAdapter(Context context) {
        super(context, R.layout.item_order);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, OrderBean item) {

        if (isEmpty()) {
            return;
        }

        // The price goes into tv_time as the float value after the currency sign, so a price of 10
        // shows "￥10.0".
        ImageView iv_img= helper.getView(R.id.iv_img);
        TextView tv_status= helper.getView(R.id.tv_status);
        ((TextView)helper.getView(R.id.tv_id)).setText("订单编号："+item.orderCode);
        GlideImageLoaderUtil.displayImage(item.waresImg, iv_img, R.mipmap.normal_1);
        ((TextView)helper.getView(R.id.tv_name)).setText(item.waresName);
        ((TextView)helper.getView(R.id.tv_time)).setText("￥"+item.price.floatValue());

        String status = item.status;
        // Status "0" shows paid, "1" awaiting payment and "2" cancelled; every other value, null
        // included, shows "失败".
        if("0".equals(status)){
            tv_status.setText("已支付");
        }else if("1".equals(status)){
            tv_status.setText("待付款");
        }else if("2".equals(status)){
            tv_status.setText("已取消");
        }else {
            tv_status.setText("失败");
        }

    }

    @Override
    public void onBindEmptyViewHolder(HelperRecyclerViewHolder helperRecyclerViewHolder) {

    }

    @Override
    public View getLoadingView(ViewGroup viewGroup) {
        // No loading view is supplied.
        return null;
    }

    @Override
    public View getErrorView(ViewGroup viewGroup) {
        // Inflated without a parent, unlike getEmptyView, so layout params on item_empty's root
        // are not applied.
        return mLInflater.inflate(R.layout.item_empty,null);
    }

    @Override
    public View getEmptyView(ViewGroup viewGroup) {
        return mLInflater.inflate(R.layout.item_empty, viewGroup,false);
    }

}
