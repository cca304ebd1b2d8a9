/*
 * Binds the views of a ForgetActivity to its fields and sends clicks on three of them to its
 * onClick method. bind looks up each view by id in the source through the finder, casts it to the
 * field's type and stores it on the target. The back arrow, the get-code button and the main
 * button also get a debouncing click listener that passes the clicked view on. unbind sets every
 * bound field back to null, so the activity holds no views after unbinding.
 */
package com.talsarex.bigdoctor.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talsarex.bigdoctor.R;

public class ForgetActivity$$ViewBinder<T extends ForgetActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is missing. ForgetActivity
    // inflates the login layout, so every id bound here must exist in that layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    // The debouncing listener drops a repeat click that arrives before the earlier click has been
    // released on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These fields are only looked up and cast. Only the three views above get listeners, so
    // btn_register is bound here without a click handler.
    target.tv_tip = finder.castView(finder.findRequiredView(source, R.id.tv_tip, "field 'tv_tip'"), R.id.tv_tip, "field 'tv_tip'");
    target.tv_tip_1 = finder.castView(finder.findRequiredView(source, R.id.tv_tip_1, "field 'tv_tip_1'"), R.id.tv_tip_1, "field 'tv_tip_1'");
    target.et_phone = finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'"), R.id.et_phone, "field 'et_phone'");
    target.tv_tip_2 = finder.castView(finder.findRequiredView(source, R.id.tv_tip_2, "field 'tv_tip_2'"), R.id.tv_tip_2, "field 'tv_tip_2'");
    target.et_pass = finder.castView(finder.findRequiredView(source, R.id.et_pass, "field 'et_pass'"), R.id.et_pass, "field 'et_pass'");
    target.tv_forget = finder.castView(finder.findRequiredView(source, R.id.tv_forget, "field 'tv_forget'"), R.id.tv_forget, "field 'tv_forget'");
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onClick'");
    target.tv_get_code = finder.castView(view, R.id.tv_get_code, "field 'tv_get_code'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onClick'");
    target.btn_login = finder.castView(view, R.id.btn_login, "field 'btn_login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btn_register = finder.castView(finder.findRequiredView(source, R.id.btn_register, "field 'btn_register'"), R.id.btn_register, "field 'btn_register'");
  }

  @Override
  public void unbind(T target) {
    // Every field that bind set is cleared here, including the three that carry listeners.
    target.iv_back = null;
    target.tv_tip = null;
    target.tv_tip_1 = null;
    target.et_phone = null;
    target.tv_tip_2 = null;
    target.et_pass = null;
    target.tv_forget = null;
    target.tv_get_code = null;
    target.btn_login = null;
    target.btn_register = null;
  }
}
