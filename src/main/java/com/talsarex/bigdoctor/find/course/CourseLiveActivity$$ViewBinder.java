/*
 * Binds six views of the live course layout into the activity's fields, and clears them again.
 * bind looks up each id in the source, casts the view to the field's type and stores it on the
 * target. unbind sets the same six fields back to null, so the activity's null checks on
 * video_view treat an unbound screen as having no player.
 */
package com.talsarex.bigdoctor.find.course;

import android.view.View;

import butterknife.ButterKnife;

import com.talsarex.bigdoctor.R;

public class CourseLiveActivity$$ViewBinder<T extends CourseLiveActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView fails with an error naming the quoted field if the id is
    // missing, so the layout must keep all six ids.
    view = finder.findRequiredView(source, R.id.rl_video_container, "field 'rl_video_container'");
    target.rl_video_container = finder.castView(view, R.id.rl_video_container, "field 'rl_video_container'");
    view = finder.findRequiredView(source, R.id.video_view, "field 'video_view'");
    target.video_view = finder.castView(view, R.id.video_view, "field 'video_view'");
    view = finder.findRequiredView(source, R.id.live_room_layout, "field 'live_room_layout'");
    target.live_room_layout = finder.castView(view, R.id.live_room_layout, "field 'live_room_layout'");
    view = finder.findRequiredView(source, R.id.ll_tab, "field 'll_tab'");
    target.ll_tab = finder.castView(view, R.id.ll_tab, "field 'll_tab'");
    view = finder.findRequiredView(source, R.id.vp_content, "field 'vp_content'");
    target.vp_content = finder.castView(view, R.id.vp_content, "field 'vp_content'");
    view = finder.findRequiredView(source, R.id.ll_info, "field 'll_info'");
    target.ll_info = finder.castView(view, R.id.ll_info, "field 'll_info'");
  }

  @Override
  public void unbind(T target) {
    target.rl_video_container = null;
    target.video_view = null;
    target.live_room_layout = null;
    target.ll_tab = null;
    target.vp_content = null;
    target.ll_info = null;
  }
}
