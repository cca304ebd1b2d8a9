/*
 * Wires AboutUsActivity's view fields and click handling through ButterKnife. bind looks up each
 * view by id in the source and casts it into the matching field of the target. The four clickable
 * views each get a listener that forwards to target.onClick(view), which tells them apart by id.
 * unbind clears every bound field again. Every lookup is required, so bind fails when an id is
 * absent from the inflated layout.
 */
package com.talsarex.bigdoctor.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talsarex.bigdoctor.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string names the field and method that needed the view, so a missing id gives
   * an error that points at them. target is final because the anonymous listeners capture it.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tv_version'");
    target.tv_version = finder.castView(view, R.id.tv_version, "field 'tv_version'");
    view = finder.findRequiredView(source, R.id.tv_user_agree, "field 'tv_user_agree' and method 'onClick'");
    target.tv_user_agree = finder.castView(view, R.id.tv_user_agree, "field 'tv_user_agree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hide_agree, "field 'tv_hide_agree' and method 'onClick'");
    target.tv_hide_agree = finder.castView(view, R.id.tv_hide_agree, "field 'tv_hide_agree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_version_check, "field 'tv_version_check' and method 'onClick'");
    target.tv_version_check = finder.castView(view, R.id.tv_version_check, "field 'tv_version_check'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Drops the references to the six views so the activity no longer holds onto them after its
   * layout is gone.
   */
  @Override public void unbind(T target) {
    target.iv_back = null;
    target.tv_title = null;
    target.tv_version = null;
    target.tv_user_agree = null;
    target.tv_hide_agree = null;
    target.tv_version_check = null;
  }
}
