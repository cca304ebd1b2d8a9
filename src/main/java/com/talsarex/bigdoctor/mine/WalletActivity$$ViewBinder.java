/*
 * Connects WalletActivity's layout views to its fields and routes taps to its onClick handler.
 * bind looks up seven views by id from source and stores each in the matching field on target. For
 * the back arrow, the detail link, the open-membership text and the recharge button, it also
 * installs a click listener that passes the tapped view to target.onClick, which tells them apart
 * by id. unbind clears the same seven fields, so it must run after bind and before the activity's
 * views are dropped.
 */
package com.talsarex.bigdoctor.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talsarex.bigdoctor.R;

public class WalletActivity$$ViewBinder<T extends WalletActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the layout has no view with this id, using the description
        // string in its message, so a renamed id fails here instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
        // The debouncing listener drops a click that arrives before the previous one has finished
        // dispatching, so a quick double tap cannot open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a handler are fetched and cast in one step; view is reused only for those
        // that also need a listener.
        target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tv_right_tip, "field 'tv_right_tip' and method 'onClick'");
        target.tv_right_tip = finder.castView(view, R.id.tv_right_tip, "field 'tv_right_tip'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_vip_time = finder.castView(finder.findRequiredView(source, R.id.tv_vip_time, "field 'tv_vip_time'"), R.id.tv_vip_time, "field 'tv_vip_time'");
        view = finder.findRequiredView(source, R.id.tv_open_vip, "field 'tv_open_vip' and method 'onClick'");
        target.tv_open_vip = finder.castView(view, R.id.tv_open_vip, "field 'tv_open_vip'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_price = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'"), R.id.tv_price, "field 'tv_price'");
        view = finder.findRequiredView(source, R.id.btn_recharge, "field 'btn_recharge' and method 'onClick'");
        target.btn_recharge = finder.castView(view, R.id.btn_recharge, "field 'btn_recharge'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.iv_back = null;
        target.tv_title = null;
        target.tv_right_tip = null;
        target.tv_vip_time = null;
        target.tv_open_vip = null;
        target.tv_price = null;
        target.btn_recharge = null;
    }
}
