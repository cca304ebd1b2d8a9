/*
 * Lists recharge options from CategoryBean items, one text tag per item. A tag is marked selected
 * when the item's type is "1". The selected flag is set on every bind, so a recycled row never
 * keeps the selection of the item it showed before. The empty state and the error state reuse
 * item_empty.
 */
package com.talsarex.bigdoctor.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.module.CategoryBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;
import com.zhouyou.recyclerview.adapter.HelperStateRecyclerViewAdapter;

public class RechargeAdapter extends HelperStateRecyclerViewAdapter<CategoryBean> {

    public RechargeAdapter(Context mContext) {
        super(mContext, R.layout.item_recharge_tag);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, CategoryBean item) {
        if (!isEmpty()) {
            TextView tv_name = holder.getView(R.id.tv_name);
            tv_name.setText(item.name);
            // Comparing against the literal keeps a null type from throwing; null, or any value
            // other than "1", leaves the tag unselected.
            if ("1".equals(item.type)) {
                tv_name.setSelected(true);
            } else {
                tv_name.setSelected(false);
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
        // Inflated without a parent, so the root layout parameters of item_empty are ignored.
        return mLInflater.inflate(R.layout.item_empty, null);
    }
}
