/*
 * Binds AskActivity's back image, action text and input field from its layout, and clears them on
 * unbind. Both clickable views get a debouncing listener that passes the clicked view to the
 * single onClick(View), which tells them apart by id. findRequiredView fails with the quoted
 * description if any of the three ids is missing.
 */
package com.talsarex.bigdoctor.find.expert;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talsarex.bigdoctor.R;

public class AskActivity$$ViewBinder<T extends AskActivity> implements ButterKnife.ViewBinder<T> {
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
    view = finder.findRequiredView(source, R.id.tv_right_tip, "field 'tv_right_tip' and method 'onClick'");
    target.tv_right_tip = finder.castView(view, R.id.tv_right_tip, "field 'tv_right_tip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = finder.castView(view, R.id.et_content, "field 'et_content'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the three fields set in bind; the click listeners stay attached to their views.
    target.iv_back = null;
    target.tv_right_tip = null;
    target.et_content = null;
  }
}
