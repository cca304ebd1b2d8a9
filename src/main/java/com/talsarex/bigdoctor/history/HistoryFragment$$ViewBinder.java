/*
 * Binds the fragment's lv_content field to the view of that id found in source, failing if it is
 * absent. unbind sets the field back to null.
 */
package com.talsarex.bigdoctor.history;

import android.view.View;

import butterknife.ButterKnife;

import com.talsarex.bigdoctor.R;

public class HistoryFragment$$ViewBinder<T extends HistoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lv_content'");
    target.lv_content = finder.castView(view, R.id.lv_content, "field 'lv_content'");
  }

  @Override public void unbind(T target) {
    target.lv_content = null;
  }
}
