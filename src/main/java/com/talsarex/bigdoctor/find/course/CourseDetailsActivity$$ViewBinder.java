/*
 * Binds the course detail screen's twelve views to the activity's fields by resource id. The back,
 * collect and buy views all route taps to the same onClick(View), which tells them apart by the
 * tapped view's id. unbind nulls every field that bind set.
 */
package com.talsarex.bigdoctor.find.course;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talsarex.bigdoctor.R;

public class CourseDetailsActivity$$ViewBinder<T extends CourseDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the layout lacks the id, so every bound view must exist in
        // the layout; castView then casts it to the field's declared type.
        target.iv_bg = finder.castView(finder.findRequiredView(source, R.id.iv_bg, "field 'iv_bg'"), R.id.iv_bg, "field 'iv_bg'");
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
        // The tapped view is passed on so that the activity's onClick can switch on its id; the
        // debouncing listener drops a second tap in the same frame.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.iv_img = finder.castView(finder.findRequiredView(source, R.id.iv_img, "field 'iv_img'"), R.id.iv_img, "field 'iv_img'");
        target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.tv_name = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
        target.tv_save_num = finder.castView(finder.findRequiredView(source, R.id.tv_save_num, "field 'tv_save_num'"), R.id.tv_save_num, "field 'tv_save_num'");
        target.tv_add_num = finder.castView(finder.findRequiredView(source, R.id.tv_add_num, "field 'tv_add_num'"), R.id.tv_add_num, "field 'tv_add_num'");
        target.tv_desc = finder.castView(finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'"), R.id.tv_desc, "field 'tv_desc'");
        target.ll_tab = finder.castView(finder.findRequiredView(source, R.id.ll_tab, "field 'll_tab'"), R.id.ll_tab, "field 'll_tab'");
        target.vp_content = finder.castView(finder.findRequiredView(source, R.id.vp_content, "field 'vp_content'"), R.id.vp_content, "field 'vp_content'");
        // Collect and buy reuse the same local view variable: each view is stored in its field
        // before its listener is set, and both listeners call the same onClick.
        view = finder.findRequiredView(source, R.id.tv_follow, "field 'tv_follow' and method 'onClick'");
        target.tv_follow = finder.castView(view, R.id.tv_follow, "field 'tv_follow'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'onClick'");
        target.tv_buy = finder.castView(view, R.id.tv_buy, "field 'tv_buy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulling the fields stops the activity from holding views after teardown; any field access
     * after unbind sees null.
     */
    @Override
    public void unbind(T target) {
        target.iv_bg = null;
        target.iv_back = null;
        target.iv_img = null;
        target.tv_title = null;
        target.tv_name = null;
        target.tv_save_num = null;
        target.tv_add_num = null;
        target.tv_desc = null;
        target.ll_tab = null;
        target.vp_content = null;
        target.tv_follow = null;
        target.tv_buy = null;
    }
}
