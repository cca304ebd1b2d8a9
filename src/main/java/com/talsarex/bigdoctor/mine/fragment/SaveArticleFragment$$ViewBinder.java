/*
 * Binding points the fragment's lv_content field at the view with id lv_content, and unbinding
 * sets it back to null. findRequiredView makes a missing view fail at bind time.
 */
package com.talsarex.bigdoctor.mine.fragment;

import butterknife.ButterKnife;

import com.talsarex.bigdoctor.R;

public class SaveArticleFragment$$ViewBinder<T extends SaveArticleFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.lv_content = finder.castView(finder.findRequiredView(source, R.id.lv_content, "field 'lv_content'"), R.id.lv_content, "field 'lv_content'");
    }

    @Override
    public void unbind(T target) {
        target.lv_content = null;
    }
}
