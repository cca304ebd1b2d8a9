/*
 * Binds the activity's back button, collect icon and comment list from a source by resource id,
 * and stores each view in the activity's field. Clicks on the back button and the collect icon
 * both go to the activity's single onClick, which tells them apart by view id. unbind nulls the
 * same three fields.
 */
package com.talsarex.bigdoctor.comm;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talsarex.bigdoctor.R;

public class InfoDetailsActivity$$ViewBinder<T extends InfoDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method; the finder uses it in its error when the
    // required view is absent.
    view = finder.findRequiredView(source, R.id.public_head_back, "field 'public_head_back' and method 'onClick'");
    target.public_head_back = finder.castView(view, R.id.public_head_back, "field 'public_head_back'");
    // DebouncingOnClickListener filters rapid repeat taps, so a double tap on back or collect
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.shoucang_iv, "field 'shoucang_iv' and method 'onClick'");
    target.shoucang_iv = finder.castView(view, R.id.shoucang_iv, "field 'shoucang_iv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The list is bound as a field only; its listeners are set by the activity itself.
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lv_content'");
    target.lv_content = finder.castView(view, R.id.lv_content, "field 'lv_content'");
  }

  @Override
  public void unbind(T target) {
    target.public_head_back = null;
    target.shoucang_iv = null;
    target.lv_content = null;
  }
}
