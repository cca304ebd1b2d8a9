/*
 * Wires MessageActivity's view fields and its back-button click to an inflated view tree. bind
 * looks up each required view by id, casts it into the matching target field, and hooks the back
 * icon to target.onClick. unbind clears the same fields so the views can be released.
 */
package com.talsarex.bigdoctor.mine.message;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talsarex.bigdoctor.R;

public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails with an exception carrying this description when the id is absent
    // from the layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    // The debouncing wrapper suppresses rapid repeat clicks before forwarding one to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.tv_zan_num = finder.castView(finder.findRequiredView(source, R.id.tv_zan_num, "field 'tv_zan_num'"), R.id.tv_zan_num, "field 'tv_zan_num'");
    target.tv_re_num = finder.castView(finder.findRequiredView(source, R.id.tv_re_num, "field 'tv_re_num'"), R.id.tv_re_num, "field 'tv_re_num'");
    target.tv_question_num = finder.castView(finder.findRequiredView(source, R.id.tv_question_num, "field 'tv_question_num'"), R.id.tv_question_num, "field 'tv_question_num'");
  }

  @Override public void unbind(T target) {
    target.iv_back = null;
    target.tv_title = null;
    target.tv_zan_num = null;
    target.tv_re_num = null;
    target.tv_question_num = null;
  }
}
