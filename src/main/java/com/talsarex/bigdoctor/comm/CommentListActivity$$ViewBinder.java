/*
 * Binds the ten views of the comment-detail screen into the target's fields and routes clicks on
 * the back icon and the reply text to target.onClick.
 */
package com.talsarex.bigdoctor.comm;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talsarex.bigdoctor.R;

public class CommentListActivity$$ViewBinder<T extends CommentListActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView fails if its id is missing, so every one of these views must be in
        // the layout. The message names the field and, for clickable views, the onClick method.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
        // Debounced, so a quick double tap acts only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head'");
        target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
        view = finder.findRequiredView(source, R.id.ll_bar, "field 'll_bar'");
        target.ll_bar = finder.castView(view, R.id.ll_bar, "field 'll_bar'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
        target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
        view = finder.findRequiredView(source, R.id.tv_comm_num, "field 'tv_comm_num'");
        target.tv_comm_num = finder.castView(view, R.id.tv_comm_num, "field 'tv_comm_num'");
        // lv_content holds the replies, and the views bound above it show the head comment.
        view = finder.findRequiredView(source, R.id.lv_content, "field 'lv_content'");
        target.lv_content = finder.castView(view, R.id.lv_content, "field 'lv_content'");
        view = finder.findRequiredView(source, R.id.tv_reply, "field 'tv_reply' and method 'onClick'");
        target.tv_reply = finder.castView(view, R.id.tv_reply, "field 'tv_reply'");
        // A debounced tap on the reply text also goes to target.onClick, which tells it apart from
        // the back icon by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears all ten fields so the target keeps no references to the views.
     */
    @Override public void unbind(T target) {
        target.iv_back = null;
        target.tv_title = null;
        target.iv_head = null;
        target.tv_name = null;
        target.tv_time = null;
        target.ll_bar = null;
        target.tv_content = null;
        target.tv_comm_num = null;
        target.lv_content = null;
        target.tv_reply = null;
    }
}
