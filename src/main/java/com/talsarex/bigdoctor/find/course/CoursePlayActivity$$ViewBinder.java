/*
 * Binds the course player screen's twelve views into the activity's fields and forwards clicks on
 * four of them (back, video area, fullscreen, play) to the activity's onClick. unbind clears the
 * same twelve fields. Every lookup uses findRequiredView, so a layout missing any of these ids
 * makes binding fail rather than leaving a field null.
 */
package com.talsarex.bigdoctor.find.course;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.material.tabs.TabLayout;
import com.talsarex.bigdoctor.R;

public class CoursePlayActivity$$ViewBinder<T extends CoursePlayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the click method so that a failure points at
    // both when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    // The debouncing listener filters a rapid repeat tap before it reaches onClick, so one quick
    // double tap on a toggle such as play is not applied twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in a single expression; only the four
    // clickable views keep the intermediate view for setOnClickListener.
    target.ll_bar = finder.castView(finder.findRequiredView(source, R.id.ll_bar, "field 'll_bar'"), R.id.ll_bar, "field 'll_bar'");
    view = finder.findRequiredView(source, R.id.rl_video, "field 'rl_video' and method 'onClick'");
    target.rl_video = finder.castView(view, R.id.rl_video, "field 'rl_video'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_full, "field 'iv_full' and method 'onClick'");
    target.iv_full = finder.castView(view, R.id.iv_full, "field 'iv_full'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'onClick'");
    target.iv_play = finder.castView(view, R.id.iv_play, "field 'iv_play'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_curr_time = finder.castView(finder.findRequiredView(source, R.id.tv_curr_time, "field 'tv_curr_time'"), R.id.tv_curr_time, "field 'tv_curr_time'");
    target.seek_bar = finder.castView(finder.findRequiredView(source, R.id.seek_bar, "field 'seek_bar'"), R.id.seek_bar, "field 'seek_bar'");
    target.tv_all_time = finder.castView(finder.findRequiredView(source, R.id.tv_all_time, "field 'tv_all_time'"), R.id.tv_all_time, "field 'tv_all_time'");
    target.ll_info = finder.castView(finder.findRequiredView(source, R.id.ll_info, "field 'll_info'"), R.id.ll_info, "field 'll_info'");
    target.ll_tab = finder.castView(finder.findRequiredView(source, R.id.ll_tab, "field 'll_tab'"), R.id.ll_tab, "field 'll_tab'");
    target.vp_content = finder.castView(finder.findRequiredView(source, R.id.vp_content, "field 'vp_content'"), R.id.vp_content, "field 'vp_content'");
    target.tv_play_video = finder.castView(finder.findRequiredView(source, R.id.tv_play_video, "field 'tv_play_video'"), R.id.tv_play_video, "field 'tv_play_video'");
  }

  @Override
  public void unbind(T target) {
    // Every field bound above is nulled so the activity no longer holds these views after
    // unbinding; the click listeners set in bind are left on the views.
    target.iv_back = null;
    target.ll_bar = null;
    target.rl_video = null;
    target.iv_full = null;
    target.iv_play = null;
    target.tv_curr_time = null;
    target.seek_bar = null;
    target.tv_all_time = null;
    target.ll_info = null;
    target.ll_tab = null;
    target.vp_content = null;
    target.tv_play_video = null;
  }
}
