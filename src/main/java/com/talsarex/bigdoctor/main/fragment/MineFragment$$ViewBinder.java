/*
 * Binds MineFragment's fourteen view fields by id and attaches a click listener to the user row
 * and six menu entries, all routing to the one onClick(View) method, which tells them apart by the
 * clicked view's id. unbind sets each bound field back to null.
 */
package com.talsarex.bigdoctor.main.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talsarex.bigdoctor.R;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The single view variable is reused for each lookup, so each listener must be attached right
    // after its own lookup, before view is reassigned.
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout;
    // castView then converts the view to the field's type, so a layout that uses a different view
    // class for an id fails here rather than at first use.
    view = finder.findRequiredView(source, R.id.ll_user, "field 'll_user' and method 'onClick'");
    target.ll_user = finder.castView(view, R.id.ll_user, "field 'll_user'");
    // Passing the clicked view p0 through lets onClick switch on its id; the debouncing base class
    // drops a repeat click that comes before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views such as the avatar, name, level icon and counters get no listener.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head'");
    target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.iv_level, "field 'iv_level'");
    target.iv_level = finder.castView(view, R.id.iv_level, "field 'iv_level'");
    view = finder.findRequiredView(source, R.id.tv_sub_num, "field 'tv_sub_num'");
    target.tv_sub_num = finder.castView(view, R.id.tv_sub_num, "field 'tv_sub_num'");
    view = finder.findRequiredView(source, R.id.tv_book_num, "field 'tv_book_num'");
    target.tv_book_num = finder.castView(view, R.id.tv_book_num, "field 'tv_book_num'");
    view = finder.findRequiredView(source, R.id.tv_bookrack_num, "field 'tv_bookrack_num'");
    target.tv_bookrack_num = finder.castView(view, R.id.tv_bookrack_num, "field 'tv_bookrack_num'");
    view = finder.findRequiredView(source, R.id.tv_last_time, "field 'tv_last_time'");
    target.tv_last_time = finder.castView(view, R.id.tv_last_time, "field 'tv_last_time'");
    view = finder.findRequiredView(source, R.id.tv_mallet, "field 'tv_mallet' and method 'onClick'");
    target.tv_mallet = finder.castView(view, R.id.tv_mallet, "field 'tv_mallet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tv_message' and method 'onClick'");
    target.tv_message = finder.castView(view, R.id.tv_message, "field 'tv_message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout id is tv_order while the field is tv_orderl, so the description strings name the
    // field rather than the id.
    view = finder.findRequiredView(source, R.id.tv_order, "field 'tv_orderl' and method 'onClick'");
    target.tv_orderl = finder.castView(view, R.id.tv_order, "field 'tv_orderl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
    target.tv_save = finder.castView(view, R.id.tv_save, "field 'tv_save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_follow, "field 'tv_follow' and method 'onClick'");
    target.tv_follow = finder.castView(view, R.id.tv_follow, "field 'tv_follow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'tv_setting' and method 'onClick'");
    target.tv_setting = finder.castView(view, R.id.tv_setting, "field 'tv_setting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After these assignments the fragment holds no view references, so any later use of these
    // fields reads null.
    target.ll_user = null;
    target.iv_head = null;
    target.tv_name = null;
    target.iv_level = null;
    target.tv_sub_num = null;
    target.tv_book_num = null;
    target.tv_bookrack_num = null;
    target.tv_last_time = null;
    target.tv_mallet = null;
    target.tv_message = null;
    target.tv_orderl = null;
    target.tv_save = null;
    target.tv_follow = null;
    target.tv_setting = null;
  }
}
