/*
 * Binds AskListActivity's eight views: the back image, the title, the user's avatar, name and
 * question text, the answer count, the answer list and the reply button. Clicks on the back image
 * and the reply button go through debouncing listeners to the shared onClick(View), which switches
 * on the view id. findRequiredView fails with the description text when a listed id is missing
 * from the layout, and unbind nulls the same eight fields.
 */
package com.talsarex.bigdoctor.find.expert;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.view.CircleImageView;
import com.zhouyou.recyclerview.XRecyclerView;

public class AskListActivity$$ViewBinder<T extends AskListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method, so a failure for this id reports
    // both uses.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head'");
    target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lv_content'");
    target.lv_content = finder.castView(view, R.id.lv_content, "field 'lv_content'");
    // tv_ask is looked up last and is the second view to get a click listener; its id reaches
    // onClick, which opens the reply screen.
    view = finder.findRequiredView(source, R.id.tv_ask, "field 'tv_ask' and method 'onClick'");
    target.tv_ask = finder.castView(view, R.id.tv_ask, "field 'tv_ask'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.iv_back = null;
    target.tv_title = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_content = null;
    target.tv_num = null;
    target.lv_content = null;
    target.tv_ask = null;
  }
}
