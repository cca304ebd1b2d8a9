/*
 * Binds the views of a LoginActivity to its fields and sends clicks to its onClick method. bind
 * finds each id in the source through the finder, casts the view to the field's type and stores
 * it. The back arrow, the forgot-password text, the login button and the register button each get
 * a debouncing listener that passes the clicked view to onClick, where the view id picks the
 * action. unbind clears every field it set.
 */
package com.talsarex.bigdoctor.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talsarex.bigdoctor.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the description text if the layout lacks this id, so a missing
    // view stops binding instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two input fields are looked up and cast without any listener, because the activity reads
    // them only when the login button is clicked.
    target.et_phone = finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'"), R.id.et_phone, "field 'et_phone'");
    target.et_pass = finder.castView(finder.findRequiredView(source, R.id.et_pass, "field 'et_pass'"), R.id.et_pass, "field 'et_pass'");
    view = finder.findRequiredView(source, R.id.tv_forget, "field 'tv_forget' and method 'onClick'");
    target.tv_forget = finder.castView(view, R.id.tv_forget, "field 'tv_forget'");
    // The view is passed on because onClick switches on its id to choose the action.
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
    // After unbinding, none of these views are referenced by the activity.
    target.iv_back = null;
    target.et_phone = null;
    target.et_pass = null;
    target.tv_forget = null;
    target.btn_login = null;
    target.btn_register = null;
  }
}
