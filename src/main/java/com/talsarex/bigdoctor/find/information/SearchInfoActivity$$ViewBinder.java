/*
 * Binds the search screen's back icon, search field and article list into SearchInfoActivity's
 * fields, and sends back-icon clicks to its no-argument onClick. unbind clears the three fields so
 * the activity keeps no views after it.
 */
package com.talsarex.bigdoctor.find.information;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talsarex.bigdoctor.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class SearchInfoActivity$$ViewBinder<T extends com.talsarex.bigdoctor.find.information.SearchInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw, with the field named in the error message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    // The debouncing listener ignores clicks that follow too quickly after an earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lv_content'");
    target.lv_content = finder.castView(view, R.id.lv_content, "field 'lv_content'");
  }

  @Override
  public void unbind(T target) {
    target.iv_back = null;
    target.et_search = null;
    target.lv_content = null;
  }
}
