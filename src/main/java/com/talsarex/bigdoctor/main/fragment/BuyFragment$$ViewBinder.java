/*
 * Wires a BuyFragment to its inflated layout. bind looks up five views by id in the source, casts
 * each one to its field's type and stores it on the target, then routes taps on btn_go to the
 * target's onClick. unbind clears those five fields again.
 */
package com.talsarex.bigdoctor.main.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talsarex.bigdoctor.R;

public class BuyFragment$$ViewBinder<T extends com.talsarex.bigdoctor.main.fragment.BuyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source, and the quoted text names the
    // field in that error message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.ll_tab, "field 'll_tab'");
    target.ll_tab = finder.castView(view, R.id.ll_tab, "field 'll_tab'");
    view = finder.findRequiredView(source, R.id.ll_no_login, "field 'll_no_login'");
    target.ll_no_login = finder.castView(view, R.id.ll_no_login, "field 'll_no_login'");
    view = finder.findRequiredView(source, R.id.vp_content, "field 'vp_content'");
    target.vp_content = finder.castView(view, R.id.vp_content, "field 'vp_content'");
    view = finder.findRequiredView(source, R.id.btn_go, "method 'onClick'");
    // The debouncing listener drops taps that follow an accepted one until the main thread
    // re-enables clicks, so a quick double tap opens only one login screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.iv_back = null;
    target.tv_title = null;
    target.ll_tab = null;
    target.ll_no_login = null;
    target.vp_content = null;
  }
}
