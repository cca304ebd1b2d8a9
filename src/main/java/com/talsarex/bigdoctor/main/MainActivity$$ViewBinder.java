/*
 * Looks up each of MainActivity's thirteen annotated views in the given source and stores it in
 * the activity's matching field, and gives the four navigation containers click handling; unbind
 * later clears those same fields. Every lookup is required, so a layout missing one of these ids
 * makes bind fail instead of leaving a field null. All four click listeners forward to the single
 * MainActivity.onClick, which tells the tabs apart by the clicked view's id.
 */
package com.talsarex.bigdoctor.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talsarex.bigdoctor.R;

/**
 * Typed on T so the same binder serves MainActivity or a subclass; the fields are assigned
 * directly, so they must stay visible to this package.
 */
public class MainActivity$$ViewBinder<T extends com.talsarex.bigdoctor.main.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the field in that
    // error; castView then casts to the field's declared type, e.g. FrameLayout for fl_content.
    view = finder.findRequiredView(source, R.id.fl_content, "field 'fl_content'");
    target.fl_content = finder.castView(view, R.id.fl_content, "field 'fl_content'");
    view = finder.findRequiredView(source, R.id.ll_navigation_main, "field 'll_navigation_main' and method 'onClick'");
    target.ll_navigation_main = finder.castView(view, R.id.ll_navigation_main, "field 'll_navigation_main'");
    // The debouncing wrapper ignores further clicks until it re-enables itself, so a fast double
    // tap switches tabs once; the view passed on is the container, whose id onClick switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_navigation_main, "field 'iv_navigation_main'");
    target.iv_navigation_main = finder.castView(view, R.id.iv_navigation_main, "field 'iv_navigation_main'");
    view = finder.findRequiredView(source, R.id.tv_navigation_main, "field 'tv_navigation_main'");
    target.tv_navigation_main = finder.castView(view, R.id.tv_navigation_main, "field 'tv_navigation_main'");
    // Same pattern for the message tab: the container gets both its field and the click
    // forwarding, while its icon and label below get fields only.
    view = finder.findRequiredView(source, R.id.ll_navigation_message, "field 'll_navigation_message' and method 'onClick'");
    target.ll_navigation_message = finder.castView(view, R.id.ll_navigation_message, "field 'll_navigation_message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_navigation_message, "field 'iv_navigation_message'");
    target.iv_navigation_message = finder.castView(view, R.id.iv_navigation_message, "field 'iv_navigation_message'");
    view = finder.findRequiredView(source, R.id.tv_navigation_message, "field 'tv_navigation_message'");
    target.tv_navigation_message = finder.castView(view, R.id.tv_navigation_message, "field 'tv_navigation_message'");
    view = finder.findRequiredView(source, R.id.ll_navigation_order, "field 'll_navigation_order' and method 'onClick'");
    target.ll_navigation_order = finder.castView(view, R.id.ll_navigation_order, "field 'll_navigation_order'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_navigation_order, "field 'iv_navigation_order'");
    target.iv_navigation_order = finder.castView(view, R.id.iv_navigation_order, "field 'iv_navigation_order'");
    view = finder.findRequiredView(source, R.id.tv_navigation_order, "field 'tv_navigation_order'");
    target.tv_navigation_order = finder.castView(view, R.id.tv_navigation_order, "field 'tv_navigation_order'");
    view = finder.findRequiredView(source, R.id.ll_navigation_mine, "field 'll_navigation_mine' and method 'onClick'");
    target.ll_navigation_mine = finder.castView(view, R.id.ll_navigation_mine, "field 'll_navigation_mine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_navigation_mine, "field 'iv_navigation_mine'");
    target.iv_navigation_mine = finder.castView(view, R.id.iv_navigation_mine, "field 'iv_navigation_mine'");
    view = finder.findRequiredView(source, R.id.tv_navigation_mine, "field 'tv_navigation_mine'");
    target.tv_navigation_mine = finder.castView(view, R.id.tv_navigation_mine, "field 'tv_navigation_mine'");
  }

  /**
   * Nulls each field bind set, in the same order, so the activity keeps no view references
   * afterwards; the click listeners set on the views are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.fl_content = null;
    target.ll_navigation_main = null;
    target.iv_navigation_main = null;
    target.tv_navigation_main = null;
    target.ll_navigation_message = null;
    target.iv_navigation_message = null;
    target.tv_navigation_message = null;
    target.ll_navigation_order = null;
    target.iv_navigation_order = null;
    target.tv_navigation_order = null;
    target.ll_navigation_mine = null;
    target.iv_navigation_mine = null;
    target.tv_navigation_mine = null;
  }
}
