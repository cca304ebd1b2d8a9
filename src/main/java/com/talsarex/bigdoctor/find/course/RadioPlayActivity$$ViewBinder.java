/*
 * Connects RadioPlayActivity's view fields to the inflated layout and sends clicks back to it.
 * bind looks up each view by id in source, casts it to the field's type and stores it on target.
 * For the seven views that take clicks, it also attaches a debouncing listener that calls
 * target.onClick with the clicked view. unbind reverses only the field assignments, so it is meant
 * to follow bind on the same target, and it leaves the listeners on the views.
 */
package com.talsarex.bigdoctor.find.course;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talsarex.bigdoctor.R;

public class RadioPlayActivity$$ViewBinder<T extends com.talsarex.bigdoctor.find.course.RadioPlayActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with an error built from the quoted description when an id is absent
     * from the layout, so each id here must exist in the activity's layout. Adding a bound field
     * means adding a lookup here and a matching null-out in unbind.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // For a view that is both a field and a click target, the found view is kept in view so
        // the same instance receives the cast field and the listener.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled, so a quick double tap on a control reaches onClick once. Every listener funnels
        // into the activity's single onClick switch.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View view) {
                        target.onClick(view);
                    }
                });
        // Views with no click handler are looked up and cast in one expression. castView fails if
        // the layout's view is not of the field's type, for example if seek_bar were not a
        // SeekBar.
        target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.iv_bg = finder.castView(finder.findRequiredView(source, R.id.iv_bg, "field 'iv_bg'"), R.id.iv_bg, "field 'iv_bg'");
        target.iv_img = finder.castView(finder.findRequiredView(source, R.id.iv_img, "field 'iv_img'"), R.id.iv_img, "field 'iv_img'");
        target.tv_curr_time = finder.castView(finder.findRequiredView(source, R.id.tv_curr_time, "field 'tv_curr_time'"), R.id.tv_curr_time, "field 'tv_curr_time'");
        target.seek_bar = finder.castView(finder.findRequiredView(source, R.id.seek_bar, "field 'seek_bar'"), R.id.seek_bar, "field 'seek_bar'");
        target.tv_all_time = finder.castView(finder.findRequiredView(source, R.id.tv_all_time, "field 'tv_all_time'"), R.id.tv_all_time, "field 'tv_all_time'");
        view = finder.findRequiredView(source, R.id.iv_last, "field 'iv_last' and method 'onClick'");
        target.iv_last = finder.castView(view, R.id.iv_last, "field 'iv_last'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View view) {
                        target.onClick(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'onClick'");
        target.iv_play = finder.castView(view, R.id.iv_play, "field 'iv_play'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View view) {
                        target.onClick(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_next, "field 'iv_next' and method 'onClick'");
        target.iv_next = finder.castView(view, R.id.iv_next, "field 'iv_next'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View view) {
                        target.onClick(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onClick'");
        target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View view) {
                        target.onClick(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_speed, "field 'tv_speed' and method 'onClick'");
        target.tv_speed = finder.castView(view, R.id.tv_speed, "field 'tv_speed'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View view) {
                        target.onClick(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.play_list, "field 'play_list' and method 'onClick'");
        target.play_list = finder.castView(view, R.id.play_list, "field 'play_list'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View view) {
                        target.onClick(view);
                    }
                });
    }

    /**
     * Clears all thirteen fields set in bind so the activity no longer holds its views. Only
     * fields are cleared here, and the views keep the listeners set in bind.
     */
    @Override public void unbind(T target) {
        target.iv_back = null;
        target.tv_title = null;
        target.iv_bg = null;
        target.iv_img = null;
        target.tv_curr_time = null;
        target.seek_bar = null;
        target.tv_all_time = null;
        target.iv_last = null;
        target.iv_play = null;
        target.iv_next = null;
        target.tv_time = null;
        target.tv_speed = null;
        target.play_list = null;
    }
}
