/*
 * Binds InformationFragment's lv_content by id from the source view into the fragment field,
 * failing if the view is missing. unbind clears that field.
 */
package com.talsarex.bigdoctor.comm.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.talsarex.bigdoctor.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class InformationFragment$$ViewBinder<T extends InformationFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.lv_content = finder.castView(finder.findRequiredView(source, R.id.lv_content, "field 'lv_content'"), R.id.lv_content, "field 'lv_content'");
    }

    @Override
    public void unbind(T target) {
        target.lv_content = null;
    }
}
