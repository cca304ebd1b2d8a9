/*
 * Binds OrganLessonFragment's single list field to the lv_content view found through the Finder,
 * failing if the layout lacks that id, and sets it back to null on unbind.
 */
package com.talsarex.bigdoctor.find.organ;

import android.view.View;

import butterknife.ButterKnife;

import com.talsarex.bigdoctor.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class OrganLessonFragment$$ViewBinder<T extends OrganLessonFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lv_content'");
    target.lv_content = finder.castView(view, R.id.lv_content, "field 'lv_content'");
  }

  @Override
  public void unbind(T target) {
    target.lv_content = null;
  }
}
