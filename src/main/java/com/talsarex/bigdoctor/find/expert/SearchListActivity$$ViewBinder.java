/*
 * Binds SearchListActivity's iv_back, tv_title and lv_search by id as required views and casts
 * each into its field. Only iv_back gets a click listener, and it calls the no-argument
 * target.onClick, so the clicked view is not passed on. unbind clears the three fields.
 */
package com.talsarex.bigdoctor.find.expert;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talsarex.bigdoctor.R;

public class SearchListActivity$$ViewBinder<T extends SearchListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.lv_search = finder.castView(finder.findRequiredView(source, R.id.lv_search, "field 'lv_search'"), R.id.lv_search, "field 'lv_search'");
  }

  @Override
  public void unbind(T target) {
    target.iv_back = null;
    target.tv_title = null;
    target.lv_search = null;
  }
}
