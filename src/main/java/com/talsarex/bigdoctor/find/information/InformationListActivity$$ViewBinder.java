/*
 * Binds the layout views of an InformationListActivity into its fields and sends clicks on the
 * back icon and the search text to its onClick method. bind looks up each view by resource id in
 * the source, casts it to the field's type and assigns it. unbind clears the same four fields so
 * the activity holds no views afterwards.
 */
package com.talsarex.bigdoctor.find.information;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.material.tabs.TabLayout;
import com.talsarex.bigdoctor.R;

public class InformationListActivity$$ViewBinder<T extends com.talsarex.bigdoctor.find.information.InformationListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no view with this id, and the string names the
    // field and method in that error.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
    // double tap is handled once.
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
    view = finder.findRequiredView(source, R.id.ll_tag, "field 'll_tag'");
    target.ll_tag = finder.castView(view, R.id.ll_tag, "field 'll_tag'");
    view = finder.findRequiredView(source, R.id.vp_content, "field 'vp_content'");
    target.vp_content = finder.castView(view, R.id.vp_content, "field 'vp_content'");
  }

  @Override
  public void unbind(T target) {
    target.iv_back = null;
    target.tv_search = null;
    target.ll_tag = null;
    target.vp_content = null;
  }
}
