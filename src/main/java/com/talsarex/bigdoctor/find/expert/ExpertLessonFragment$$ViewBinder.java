/*
 * Copies the required lv_content view from the source into the target fragment when binding, and
 * nulls that field when unbinding so the fragment drops the view reference.
 */
package com.talsarex.bigdoctor.find.expert;

import butterknife.ButterKnife;

import com.talsarex.bigdoctor.R;

public class ExpertLessonFragment$$ViewBinder<T extends ExpertLessonFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.lv_content = finder.castView(finder.findRequiredView(source, R.id.lv_content, "field 'lv_content'"), R.id.lv_content, "field 'lv_content'");
  }

  @Override public void unbind(T target) {
    target.lv_content = null;
  }
}
