/*
 * Links ExpertDetailsActivity to its layout. bind finds each required view by id and casts it into
 * the matching activity field. For the five clickable views, it also sets a listener that forwards
 * the click to the activity's single onClick method. unbind sets every bound field back to null.
 * The ids used here must stay in step with the @Bind and @OnClick annotations on the activity, or
 * the lookup for a missing id fails.
 */
package com.talsarex.bigdoctor.find.expert;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talsarex.bigdoctor.R;

public class ExpertDetailsActivity$$ViewBinder<T extends com.talsarex.bigdoctor.find.expert.ExpertDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so the same reference can be cast into a field and,
    // where needed, given a click listener.
    View view;
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'iv_bg'");
    target.iv_bg = finder.castView(view, R.id.iv_bg, "field 'iv_bg'");
    // The description names both the field and the method, so an error for a missing view says
    // what needed it.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    // DebouncingOnClickListener ignores a click that comes right after another one before calling
    // doClick. Every listener here calls the same target.onClick, which then branches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onClick'");
    target.iv_search = finder.castView(view, R.id.iv_search, "field 'iv_search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head'");
    target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.tv_follow, "field 'tv_follow' and method 'onClick'");
    target.tv_follow = finder.castView(view, R.id.tv_follow, "field 'tv_follow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ask, "field 'tv_ask' and method 'onClick'");
    target.tv_ask = finder.castView(view, R.id.tv_ask, "field 'tv_ask'");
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
    view = finder.findRequiredView(source, R.id.tv_subscribe, "field 'tv_subscribe' and method 'onClick'");
    target.tv_subscribe = finder.castView(view, R.id.tv_subscribe, "field 'tv_subscribe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners set in bind stay on the views.
    target.iv_bg = null;
    target.iv_back = null;
    target.iv_search = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_num = null;
    target.tv_follow = null;
    target.tv_ask = null;
    target.ll_tag = null;
    target.vp_content = null;
    target.tv_subscribe = null;
  }
}
