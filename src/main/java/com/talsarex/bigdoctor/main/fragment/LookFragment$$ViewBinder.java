/*
 * Connects LookFragment's annotated fields to views found in the layout source during bind, and
 * wires the go button's click to the fragment's onClick; unbind undoes the field half by setting
 * each field back to null.
 */
package com.talsarex.bigdoctor.main.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talsarex.bigdoctor.R;

public class LookFragment$$ViewBinder<T extends LookFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every view here
    // must exist in the layout; castView then converts the found view to the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.ll_tab, "field 'll_tab'");
    target.ll_tab = finder.castView(view, R.id.ll_tab, "field 'll_tab'");
    view = finder.findRequiredView(source, R.id.ll_no_login, "field 'll_no_login'");
    target.ll_no_login = finder.castView(view, R.id.ll_no_login, "field 'll_no_login'");
    view = finder.findRequiredView(source, R.id.btn_go, "field 'btn_go' and method 'onClick'");
    target.btn_go = finder.castView(view, R.id.btn_go, "field 'btn_go'");
    // The debouncing base class drops a repeat click that arrives before the previous one has been
    // handled, so rapid taps call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.vp_content, "field 'vp_content'");
    target.vp_content = finder.castView(view, R.id.vp_content, "field 'vp_content'");
  }

  @Override
  public void unbind(T target) {
    target.iv_back = null;
    target.tv_title = null;
    target.ll_tab = null;
    target.ll_no_login = null;
    target.btn_go = null;
    target.vp_content = null;
  }
}
