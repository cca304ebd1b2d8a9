/*
 * Connects ExpertAskFragment to its layout: bind looks up the required lv_content view in the
 * source and casts it into the fragment's field, and unbind sets that field back to null.
 */
package com.talsarex.bigdoctor.find.expert;

import butterknife.ButterKnife;

import com.talsarex.bigdoctor.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class ExpertAskFragment$$ViewBinder<T extends com.talsarex.bigdoctor.find.expert.ExpertAskFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.lv_content = finder.castView(finder.findRequiredView(source, R.id.lv_content, "field 'lv_content'"), R.id.lv_content, "field 'lv_content'");
  }

  @Override
  public void unbind(T target) {
    target.lv_content = null;
  }
}
