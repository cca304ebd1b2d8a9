/*
 * Binds BriefFragment's single text view tv_brief, failing with the quoted description if the
 * layout lacks that id, and nulls the field again on unbind.
 */
package com.talsarex.bigdoctor.find.expert;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talsarex.bigdoctor.R;

public class BriefFragment$$ViewBinder<T extends BriefFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_brief, "field 'tv_brief'");
    target.tv_brief = finder.castView(view, R.id.tv_brief, "field 'tv_brief'");
  }

  @Override
  public void unbind(T target) {
    target.tv_brief = null;
  }
}
