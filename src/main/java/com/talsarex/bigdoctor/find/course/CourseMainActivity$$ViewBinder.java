/*
 * Connects CourseMainActivity to its layout. bind looks up each view by resource id in source,
 * stores it in the matching target field, and gives the back and search views a click listener
 * that forwards to target.onClick. unbind clears the same six fields. bind must run after the
 * layout exists and before the fields are used.
 */
package com.talsarex.bigdoctor.find.course;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talsarex.bigdoctor.R;

public class CourseMainActivity$$ViewBinder<T extends com.talsarex.bigdoctor.find.course.CourseMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // missing any of these ids stops bind at that point.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    // Both click listeners forward to the one target.onClick, which tells back and search apart by
    // view id.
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
    view = finder.findRequiredView(source, R.id.ll_tag_1, "field 'll_tag_1'");
    target.ll_tag_1 = finder.castView(view, R.id.ll_tag_1, "field 'll_tag_1'");
    view = finder.findRequiredView(source, R.id.ll_tag_2, "field 'll_tag_2'");
    target.ll_tag_2 = finder.castView(view, R.id.ll_tag_2, "field 'll_tag_2'");
    view = finder.findRequiredView(source, R.id.ll_tag_3, "field 'll_tag_3'");
    target.ll_tag_3 = finder.castView(view, R.id.ll_tag_3, "field 'll_tag_3'");
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lv_content'");
    target.lv_content = finder.castView(view, R.id.lv_content, "field 'lv_content'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners set in bind stay attached to their views.
    target.iv_back = null;
    target.tv_search = null;
    target.ll_tag_1 = null;
    target.ll_tag_2 = null;
    target.ll_tag_3 = null;
    target.lv_content = null;
  }
}
