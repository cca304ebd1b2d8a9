package com.talsarex.bigdoctor.find.adapter;

import android.content.Context;

import com.talsarex.bigdoctor.R;

/**
 * The two-column course grids (CourseMainActivity, ExpertLesson2Fragment): binds what
 * SearchCourseAdapter binds, into a grid cell with the image above the name and author.
 */
public class CourseListAdapter extends SearchCourseAdapter {

    /**
     * Only the layout differs, so changes to the bound fields belong in SearchCourseAdapter.
     */
    public CourseListAdapter(Context context) {
        super(context, R.layout.item_course_grid);
    }
}
