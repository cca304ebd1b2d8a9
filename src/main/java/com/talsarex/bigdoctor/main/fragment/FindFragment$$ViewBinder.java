/*
 * Binds a FindFragment's ten view fields from its layout and sends taps on the four section
 * headers to one shared onClick(View), which tells them apart by the tapped view's id. Each lookup
 * runs findRequiredView and then castView, so a missing id or a view of the wrong type makes
 * binding fail at once instead of leaving a null field. unbind sets all ten fields back to null
 * but leaves the click listeners on the views.
 */
package com.talsarex.bigdoctor.main.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talsarex.bigdoctor.R;

public class FindFragment$$ViewBinder<T extends com.talsarex.bigdoctor.main.fragment.FindFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.pull_root, "field 'pull_root'");
    target.pull_root = finder.castView(view, R.id.pull_root, "field 'pull_root'");
    // The description names both the field and the method because this one view serves both; the
    // same pattern repeats for tv_exper, tv_course and tv_organ.
    view = finder.findRequiredView(source, R.id.tv_information, "field 'tv_information' and method 'onClick'");
    target.tv_information = finder.castView(view, R.id.tv_information, "field 'tv_information'");
    // Passing p0, the tapped view, through is what lets onClick switch on its id; the debouncing
    // wrapper ignores a second tap until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_exper, "field 'tv_exper' and method 'onClick'");
    target.tv_exper = finder.castView(view, R.id.tv_exper, "field 'tv_exper'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_course, "field 'tv_course' and method 'onClick'");
    target.tv_course = finder.castView(view, R.id.tv_course, "field 'tv_course'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_organ, "field 'tv_organ' and method 'onClick'");
    target.tv_organ = finder.castView(view, R.id.tv_organ, "field 'tv_organ'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four recycler views only get their fields here; their adapters and item clicks come from
    // the fragment's initView.
    view = finder.findRequiredView(source, R.id.lv_information, "field 'lv_information'");
    target.lv_information = finder.castView(view, R.id.lv_information, "field 'lv_information'");
    view = finder.findRequiredView(source, R.id.lv_expert, "field 'lv_expert'");
    target.lv_expert = finder.castView(view, R.id.lv_expert, "field 'lv_expert'");
    view = finder.findRequiredView(source, R.id.lv_course, "field 'lv_course'");
    target.lv_course = finder.castView(view, R.id.lv_course, "field 'lv_course'");
    view = finder.findRequiredView(source, R.id.lv_organ, "field 'lv_organ'");
    target.lv_organ = finder.castView(view, R.id.lv_organ, "field 'lv_organ'");
  }

  @Override
  public void unbind(T target) {
    target.banner = null;
    target.pull_root = null;
    target.tv_information = null;
    target.tv_exper = null;
    target.tv_course = null;
    target.tv_organ = null;
    target.lv_information = null;
    target.lv_expert = null;
    target.lv_course = null;
    target.lv_organ = null;
  }
}
