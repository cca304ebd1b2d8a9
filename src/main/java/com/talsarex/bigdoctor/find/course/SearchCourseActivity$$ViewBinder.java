/*
 * Connects SearchCourseActivity's view fields to the views of its inflated layout, wires the back
 * button, and clears those fields again on unbind. ButterKnife calls bind with a Finder that looks
 * each id up in the source and casts the view to the field's type. findRequiredView fails with the
 * quoted description when an id is absent from the layout, so all five ids must exist.
 */
package com.talsarex.bigdoctor.find.course;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talsarex.bigdoctor.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class SearchCourseActivity$$ViewBinder<T extends SearchCourseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_toolbar, "field 'll_toolbar'");
    target.ll_toolbar = finder.castView(view, R.id.ll_toolbar, "field 'll_toolbar'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'll_search'");
    target.ll_search = finder.castView(view, R.id.ll_search, "field 'll_search'");
    // The back image also gets a debouncing click listener that forwards to the activity's
    // no-argument onClick, which finishes the screen.
    view = finder.findRequiredView(source, R.id.iv_back_2, "field 'iv_back_2' and method 'onClick'");
    target.iv_back_2 = finder.castView(view, R.id.iv_back_2, "field 'iv_back_2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
    view = finder.findRequiredView(source, R.id.lv_search, "field 'lv_search'");
    target.lv_search = finder.castView(view, R.id.lv_search, "field 'lv_search'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the five fields set in bind; the click listener stays attached to the back view.
    target.ll_toolbar = null;
    target.ll_search = null;
    target.iv_back_2 = null;
    target.et_search = null;
    target.lv_search = null;
  }
}
