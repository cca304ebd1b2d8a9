/*
 * Attaches OrganListActivity's four view fields to their layout views, and detaches them again.
 * bind finds each id through the Finder, casts the view and stores it on the target, failing if
 * any id is missing. Only the back icon gets a debounced click listener, which calls the target's
 * no-argument onClick. unbind sets all four fields back to null.
 */
package com.talsarex.bigdoctor.find.organ;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.view.flowlayout.TagFlowLayout;
import com.zhouyou.recyclerview.XRecyclerView;

public class OrganListActivity$$ViewBinder<T extends OrganListActivity> implements ButterKnife.ViewBinder<T> {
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
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.ll_tag, "field 'll_tag'");
    target.ll_tag = finder.castView(view, R.id.ll_tag, "field 'll_tag'");
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lv_content'");
    target.lv_content = finder.castView(view, R.id.lv_content, "field 'lv_content'");
  }

  @Override
  public void unbind(T target) {
    target.iv_back = null;
    target.tv_title = null;
    target.ll_tag = null;
    target.lv_content = null;
  }
}
