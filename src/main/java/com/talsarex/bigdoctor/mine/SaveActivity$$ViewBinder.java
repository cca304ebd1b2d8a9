/*
 * Attaches SaveActivity's back arrow, title, tab strip and pager fields to views in source, and
 * clears them in unbind. Only the back arrow gets a listener, and it calls the activity's
 * no-argument onClick, since that method takes no view.
 */
package com.talsarex.bigdoctor.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talsarex.bigdoctor.R;

public class SaveActivity$$ViewBinder<T extends com.talsarex.bigdoctor.mine.SaveActivity>
    implements ButterKnife.ViewBinder<T> {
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
    // A missing id fails with a message naming the field, and castView requires the tab and pager
    // views to match the TabLayout and ViewPager field types.
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.ll_tab = finder.castView(finder.findRequiredView(source, R.id.ll_tab, "field 'll_tab'"), R.id.ll_tab, "field 'll_tab'");
    target.vp_content = finder.castView(finder.findRequiredView(source, R.id.vp_content, "field 'vp_content'"), R.id.vp_content, "field 'vp_content'");
  }

  @Override
  public void unbind(T target) {
    // All four fields are nulled so the activity no longer holds its views.
    target.iv_back = null;
    target.tv_title = null;
    target.ll_tab = null;
    target.vp_content = null;
  }
}
