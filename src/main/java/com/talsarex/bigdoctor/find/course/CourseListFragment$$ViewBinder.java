/*
 * Binds the course list fragment's recycler view field by resource id and sets it back to null on
 * unbind, so the fragment holds no view once its views are gone.
 */
package com.talsarex.bigdoctor.find.course;

import butterknife.ButterKnife;

import com.talsarex.bigdoctor.R;

public class CourseListFragment$$ViewBinder<T extends CourseListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.lv_content = finder.castView(finder.findRequiredView(source, R.id.lv_content, "field 'lv_content'"), R.id.lv_content, "field 'lv_content'");
    }

    @Override
    public void unbind(T target) {
        target.lv_content = null;
    }
}
