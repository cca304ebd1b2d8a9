/*
 * Binds SettingActivity's back arrow, title, change-password and about-us rows, and quit button,
 * and sends taps on every one except the title to its onClick(View). Each view is fetched with
 * findRequiredView, which fails binding with the given description if the layout lacks the id,
 * then cast to the field's type. Reusing view for each clickable item puts the listener on the
 * same instance stored in the field. unbind nulls all five fields.
 */
package com.talsarex.bigdoctor.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talsarex.bigdoctor.R;

public class SettingActivity$$ViewBinder<T extends com.talsarex.bigdoctor.mine.SettingActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    // The debounced listener ignores a tap that comes before clicks are re-enabled on the main
    // thread, so one double tap does not open a screen or the quit dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title is bound for its text only, with no listener.
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_change_password, "field 'tv_change_password' and method 'onClick'");
    target.tv_change_password = finder.castView(view, R.id.tv_change_password, "field 'tv_change_password'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_about_us, "field 'tv_about_us' and method 'onClick'");
    target.tv_about_us = finder.castView(view, R.id.tv_about_us, "field 'tv_about_us'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_quit, "field 'btn_quit' and method 'onClick'");
    target.btn_quit = finder.castView(view, R.id.btn_quit, "field 'btn_quit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Matches bind field for field so no view reference outlives unbinding.
    target.iv_back = null;
    target.tv_title = null;
    target.tv_change_password = null;
    target.tv_about_us = null;
    target.btn_quit = null;
  }
}
