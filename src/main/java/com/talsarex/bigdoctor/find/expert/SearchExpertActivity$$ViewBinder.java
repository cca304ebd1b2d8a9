/*
 * Binds a SearchExpertActivity's five views by id as required views and casts each into its field.
 * iv_back and tv_more also get a DebouncingOnClickListener that passes the clicked view to
 * target.onClick, which tells them apart by id. et_search, lv_search and ll_search get no
 * listener. unbind sets all five fields back to null.
 */
package com.talsarex.bigdoctor.find.expert;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talsarex.bigdoctor.R;

public class SearchExpertActivity$$ViewBinder<T extends SearchExpertActivity> implements ButterKnife.ViewBinder<T> {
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
    target.et_search = finder.castView(finder.findRequiredView(source, R.id.et_search, "field 'et_search'"), R.id.et_search, "field 'et_search'");
    target.lv_search = finder.castView(finder.findRequiredView(source, R.id.lv_search, "field 'lv_search'"), R.id.lv_search, "field 'lv_search'");
    // view is reassigned here, so the second listener goes on tv_more and not on the earlier
    // iv_back.
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onClick'");
    target.tv_more = finder.castView(view, R.id.tv_more, "field 'tv_more'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_search = finder.castView(finder.findRequiredView(source, R.id.ll_search, "field 'll_search'"), R.id.ll_search, "field 'll_search'");
  }

  @Override
  public void unbind(T target) {
    target.iv_back = null;
    target.et_search = null;
    target.lv_search = null;
    target.tv_more = null;
    target.ll_search = null;
  }
}
