/*
 * Binds the fragment's only view. bind looks up lv_content in the source, casts it into the
 * target's field and fails if it is missing. unbind clears that field.
 */
package com.talsarex.bigdoctor.buy;

import android.view.View;

import butterknife.ButterKnife;

import com.talsarex.bigdoctor.R;

public class SubscribeFragment$$ViewBinder<T extends SubscribeFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_content, "field 'lv_content'");
        target.lv_content = finder.castView(view, R.id.lv_content, "field 'lv_content'");
    }

    @Override public void unbind(T target) {
        target.lv_content = null;
    }
}
