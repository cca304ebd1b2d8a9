/*
 * Binds AgreeActivity's back arrow, title and text view by id. Only the back arrow gets a click
 * listener, and it calls the no-argument onClick. unbind nulls the three fields again.
 */
package com.talsarex.bigdoctor.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talsarex.bigdoctor.R;

public class AgreeActivity$$ViewBinder<T extends AgreeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        // The view argument is dropped because the target's handler takes no parameter; it serves
        // only this one id.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.wb_agree, "field 'wb_agree'");
    target.wb_agree = finder.castView(view, R.id.wb_agree, "field 'wb_agree'");
  }

  @Override public void unbind(T target) {
    target.iv_back = null;
    target.tv_title = null;
    target.wb_agree = null;
  }
}
