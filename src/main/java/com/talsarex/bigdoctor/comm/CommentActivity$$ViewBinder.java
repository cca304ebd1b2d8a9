/*
 * Binds the comment form's five views into the target's fields and routes clicks on the back icon
 * and the right-hand text to target.onClick.
 */
package com.talsarex.bigdoctor.comm;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talsarex.bigdoctor.R;

public class CommentActivity$$ViewBinder<T extends CommentActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the layout, so each of these views
        // must exist in the source.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
        // DebouncingOnClickListener ignores a click that comes right after another, so a double
        // tap does not send the form twice. Both clickable views share target.onClick, which tells
        // them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tv_right_tip, "field 'tv_right_tip' and method 'onClick'");
        target.tv_right_tip = finder.castView(view, R.id.tv_right_tip, "field 'tv_right_tip'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_bar, "field 'll_bar'");
        target.ll_bar = finder.castView(view, R.id.ll_bar, "field 'll_bar'");
        view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
        target.et_content = finder.castView(view, R.id.et_content, "field 'et_content'");
    }

    /**
     * Nulls each bound field so the target holds no views after unbinding.
     */
    @Override public void unbind(T target) {
        target.iv_back = null;
        target.tv_title = null;
        target.tv_right_tip = null;
        target.ll_bar = null;
        target.et_content = null;
    }
}
