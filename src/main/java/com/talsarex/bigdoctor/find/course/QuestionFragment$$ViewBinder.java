/*
 * Binds the fragment's one TextView, tv_brief, from the layout and clears it on unbind; a layout
 * without that id makes binding fail.
 */
package com.talsarex.bigdoctor.find.course;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talsarex.bigdoctor.R;

public class QuestionFragment$$ViewBinder<T extends QuestionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tv_brief = finder.castView(finder.findRequiredView(source, R.id.tv_brief, "field 'tv_brief'"), R.id.tv_brief, "field 'tv_brief'");
  }

  @Override
  public void unbind(T target) {
    target.tv_brief = null;
  }
}
