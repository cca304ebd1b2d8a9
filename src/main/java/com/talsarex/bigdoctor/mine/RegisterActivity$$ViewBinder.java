/*
 * Binds RegisterActivity's seven view fields from source and sends taps on the back arrow,
 * get-code view and register button to its onClick(View), which branches on view id. Each required
 * lookup raises an error naming the field if the id is missing from the layout. castView checks
 * the view against the field's type, so tv_get_code must be a CountDownButton. unbind clears all
 * seven fields, matching bind.
 */
package com.talsarex.bigdoctor.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talsarex.bigdoctor.R;

public class RegisterActivity$$ViewBinder<T extends com.talsarex.bigdoctor.mine.RegisterActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The phone and code inputs are bound without listeners; the activity reads their text when a
    // button is tapped.
    target.et_phone = finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'"), R.id.et_phone, "field 'et_phone'");
    target.et_code = finder.castView(finder.findRequiredView(source, R.id.et_code, "field 'et_code'"), R.id.et_code, "field 'et_code'");
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onClick'");
    target.tv_get_code = finder.castView(view, R.id.tv_get_code, "field 'tv_get_code'");
    // Debounced, so a quick double tap on get-code does not request two SMS codes from one
    // gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two password inputs are likewise field-only.
    target.et_pass = finder.castView(finder.findRequiredView(source, R.id.et_pass, "field 'et_pass'"), R.id.et_pass, "field 'et_pass'");
    target.et_conpass = finder.castView(finder.findRequiredView(source, R.id.et_conpass, "field 'et_conpass'"), R.id.et_conpass, "field 'et_conpass'");
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'onClick'");
    target.btn_register = finder.castView(view, R.id.btn_register, "field 'btn_register'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's hold on the views.
    target.iv_back = null;
    target.et_phone = null;
    target.et_code = null;
    target.tv_get_code = null;
    target.et_pass = null;
    target.et_conpass = null;
    target.btn_register = null;
  }
}
