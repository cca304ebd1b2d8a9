/*
 * Renders wallet transaction rows from WalletBean items. Each row shows a name, a signed amount, a
 * reformatted creation time and a label chosen from the targetType code. The sign comes from type
 * and the label from targetType. Both are compared as strings against literals, so a null field
 * falls to the default branch. The empty state and the error state reuse item_empty.
 */
package com.talsarex.bigdoctor.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.module.WalletBean;
import com.talsarex.bigdoctor.utils.DateUtil;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;
import com.zhouyou.recyclerview.adapter.HelperStateRecyclerViewAdapter;

public class WalletAdapter extends HelperStateRecyclerViewAdapter<WalletBean> {

    public WalletAdapter(Context mContext) {
        super(mContext, R.layout.item_wallet);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, WalletBean item) {
        if (!isEmpty()) {
            TextView tv_pay_type = holder.getView(R.id.tv_pay_type);
            tv_pay_type.setText(item.targetName);
            TextView tv_price = holder.getView(R.id.tv_price);
            // Type "1" gets a plus sign and any other value gets a minus sign. For example,
            // balance "50" with type "1" shows "+50元", and with type "2" it shows "-50元". The
            // balance is concatenated as it arrives, with no number formatting.
            if("1".equals(item.type)){
                tv_price.setText("+" + item.balance + "元");
            }else{
                tv_price.setText("-" + item.balance + "元");
            }

            TextView tv_time = holder.getView(R.id.tv_time);
            // DateUtil.strToStr rewrites the createDate string into the "yyyy-MM-dd HH:mm"
            // pattern, so only minutes are shown.
            tv_time.setText(DateUtil.strToStr(item.createDate, "yyyy-MM-dd HH:mm"));
            TextView tv_type = holder.getView(R.id.tv_type);
            String targetType = item.targetType;
            // Codes "0" to "8" map to purchase, subscription and recharge labels. Any other code,
            // including null, shows the catch-all label "其他".
            if("0".equals(targetType)){
                tv_type.setText("购买电子书");
            }else if("1".equals(targetType)){
                tv_type.setText("购买有声书");
            }else if("2".equals(targetType)){
                tv_type.setText("购买课题");
            }else if("3".equals(targetType)){
                tv_type.setText("购买会员");
            }else if("4".equals(targetType)){
                tv_type.setText("订阅专家");
            }else if("5".equals(targetType)){
                tv_type.setText("购买资源");
            }else if("6".equals(targetType)){
                tv_type.setText("支付宝充值");
            }else if("7".equals(targetType)){
                tv_type.setText("微信充值");
            }else if("8".equals(targetType)){
                tv_type.setText("苹果充值");
            }else{
                tv_type.setText("其他");
            }
        }
    }

    @Override
    public View getEmptyView(ViewGroup parent) {
        return mLInflater.inflate(R.layout.item_empty, parent, false);
    }


    @Override
    public void onBindEmptyViewHolder(HelperRecyclerViewHolder holder) {

    }

    @Override
    public View getLoadingView(ViewGroup parent) {
        return null;
    }
    @Override
    public View getErrorView(ViewGroup parent) {
        return mLInflater.inflate(R.layout.item_empty, null);
    }
}
