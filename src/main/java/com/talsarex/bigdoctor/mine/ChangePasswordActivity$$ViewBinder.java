/*
 * Binds ChangePasswordActivity's eight views by id into the activity's fields. The back arrow, the
 * header's right-hand action and the forgot link each get a debounced listener that forwards to
 * target.onClick(view). The three password entries and the phone label get no listener, because
 * the activity only reads or writes them. unbind nulls all eight fields.
 */
package com.talsarex.bigdoctor.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talsarex.bigdoctor.R;

public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in order and each is required. The first id absent from the layout stops binding
   * with an error that names that field, and the fields assigned before it stay set.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_right_tip, "field 'tv_right_tip' and method 'onClick'");
    target.tv_right_tip = finder.castView(view, R.id.tv_right_tip, "field 'tv_right_tip'");
    // The debouncing listener ignores taps that arrive before the previous tap's reset is posted
    // back to the main thread. This guards the submit action against near-simultaneous double
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.et_old, "field 'et_old'");
    target.et_old = finder.castView(view, R.id.et_old, "field 'et_old'");
    view = finder.findRequiredView(source, R.id.et_new, "field 'et_new'");
    target.et_new = finder.castView(view, R.id.et_new, "field 'et_new'");
    view = finder.findRequiredView(source, R.id.et_con_new, "field 'et_con_new'");
    target.et_con_new = finder.castView(view, R.id.et_con_new, "field 'et_con_new'");
    view = finder.findRequiredView(source, R.id.tv_forget, "field 'tv_forget' and method 'onClick'");
    target.tv_forget = finder.castView(view, R.id.tv_forget, "field 'tv_forget'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override public void unbind(T target) {
    target.iv_back = null;
    target.tv_title = null;
    target.tv_right_tip = null;
    target.tv_phone = null;
    target.et_old = null;
    target.et_new = null;
    target.et_con_new = null;
    target.tv_forget = null;
  }
}
