/*
 * Binds the views of an ExpertMainActivity to its fields and wires their clicks. bind finds each
 * required view by id in source and casts it into the matching target field. iv_back and tv_search
 * also get a DebouncingOnClickListener that passes the clicked view to target.onClick, which tells
 * them apart by id. unbind sets the same six fields back to null, so bind must run before any of
 * them is read.
 */
package com.talsarex.bigdoctor.find.expert;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talsarex.bigdoctor.R;

public class ExpertMainActivity$$ViewBinder<T extends ExpertMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused so that the same found view receives both the field cast and the
    // click listener.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = finder.castView(view, R.id.tv_search, "field 'tv_search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The banner and the three lists are bound only as fields and get no click wiring here.
    target.banner = finder.castView(finder.findRequiredView(source, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'");
    target.lv_expert = finder.castView(finder.findRequiredView(source, R.id.lv_expert, "field 'lv_expert'"), R.id.lv_expert, "field 'lv_expert'");
    target.lv_course = finder.castView(finder.findRequiredView(source, R.id.lv_course, "field 'lv_course'"), R.id.lv_course, "field 'lv_course'");
    target.lv_ask = finder.castView(finder.findRequiredView(source, R.id.lv_ask, "field 'lv_ask'"), R.id.lv_ask, "field 'lv_ask'");
  }

  @Override
  public void unbind(T target) {
    target.iv_back = null;
    target.tv_search = null;
    target.banner = null;
    target.lv_expert = null;
    target.lv_course = null;
    target.lv_ask = null;
  }
}
