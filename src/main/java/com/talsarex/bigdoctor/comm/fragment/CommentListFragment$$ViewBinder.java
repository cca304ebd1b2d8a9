/*
 * Wires CommentListFragment's views for ButterKnife. bind looks up line_1, ll_comment and
 * lv_content by id in the source, casts them where needed and stores them in the fragment's
 * fields. It then routes tv_comment clicks to the fragment's onClick. unbind clears the three
 * fields.
 */
package com.talsarex.bigdoctor.comm.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talsarex.bigdoctor.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class CommentListFragment$$ViewBinder<T extends CommentListFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.line_1 = finder.findRequiredView(source, R.id.line_1, "field 'line_1'");
        target.ll_comment = finder.castView(finder.findRequiredView(source, R.id.ll_comment, "field 'll_comment'"), R.id.ll_comment, "field 'll_comment'");
        target.lv_content = finder.castView(finder.findRequiredView(source, R.id.lv_content, "field 'lv_content'"), R.id.lv_content, "field 'lv_content'");

        // tv_comment is not kept in a field; only its click listener is set, and the debouncing
        // listener drops repeated quick clicks before calling onClick.
        view = finder.findRequiredView(source, R.id.tv_comment, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.line_1 = null;
        target.ll_comment = null;
        target.lv_content = null;
    }
}
