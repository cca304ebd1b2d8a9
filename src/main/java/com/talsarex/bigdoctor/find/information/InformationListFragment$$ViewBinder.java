/*
 * Binds the fragment's XRecyclerView, looked up by resource id in the source, into lv_content, and
 * clears that field on unbind so no view reference remains.
 */
package com.talsarex.bigdoctor.find.information;

import android.view.View;

import butterknife.ButterKnife;

import com.talsarex.bigdoctor.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class InformationListFragment$$ViewBinder<T extends com.talsarex.bigdoctor.find.information.InformationListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lv_content'");
    target.lv_content = finder.castView(view, R.id.lv_content, "field 'lv_content'");
  }

  @Override
  public void unbind(T target) {
    target.lv_content = null;
  }
}
