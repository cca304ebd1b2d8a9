/*
 * Connects RechargeActivity's annotated fields to views found in source, routes taps on four of
 * them to the activity's onClick(View), and clears the same eight fields on unbind. Each lookup
 * goes through finder.findRequiredView, so a missing id stops binding with an error that quotes
 * the description string. castView then converts the view to the field's declared type. The back
 * arrow, both payment rows and the recharge button share one dispatch method, which tells them
 * apart by view id. unbind must mirror bind field for field, or a view reference stays on the
 * activity.
 */
package com.talsarex.bigdoctor.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talsarex.bigdoctor.R;

public class RechargeActivity$$ViewBinder<T extends com.talsarex.bigdoctor.mine.RechargeActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The found view is kept in view so the same instance is both stored in the field and given
    // the click listener below.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been handled
    // and clicks re-enabled on the next main-thread pass, so one double tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Title and tag list are looked up only for their fields and get no listener.
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.lv_tag = finder.castView(finder.findRequiredView(source, R.id.lv_tag, "field 'lv_tag'"), R.id.lv_tag, "field 'lv_tag'");
    view = finder.findRequiredView(source, R.id.ll_zhifubao, "field 'll_zhifubao' and method 'onClick'");
    target.ll_zhifubao = finder.castView(view, R.id.ll_zhifubao, "field 'll_zhifubao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_zhifubao = finder.castView(finder.findRequiredView(source, R.id.iv_zhifubao, "field 'iv_zhifubao'"), R.id.iv_zhifubao, "field 'iv_zhifubao'");
    view = finder.findRequiredView(source, R.id.ll_wechat, "field 'll_wechat' and method 'onClick'");
    target.ll_wechat = finder.castView(view, R.id.ll_wechat, "field 'll_wechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_wechat = finder.castView(finder.findRequiredView(source, R.id.iv_wechat, "field 'iv_wechat'"), R.id.iv_wechat, "field 'iv_wechat'");
    view = finder.findRequiredView(source, R.id.btn_recharge, "field 'btn_recharge' and method 'onClick'");
    target.btn_recharge = finder.castView(view, R.id.btn_recharge, "field 'btn_recharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field lets the views be released; code touching them after unbind sees
    // null.
    target.iv_back = null;
    target.tv_title = null;
    target.lv_tag = null;
    target.ll_zhifubao = null;
    target.iv_zhifubao = null;
    target.ll_wechat = null;
    target.iv_wechat = null;
    target.btn_recharge = null;
  }
}
