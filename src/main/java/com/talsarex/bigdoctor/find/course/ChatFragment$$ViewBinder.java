/*
 * Connects the chat fragment's input box, text label and send view to its fields by resource id,
 * and forwards taps on the send view to the fragment's no-argument onClick; unbind nulls the same
 * three fields so the fragment keeps no view references once its views are gone.
 */
package com.talsarex.bigdoctor.find.course;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talsarex.bigdoctor.R;

public class ChatFragment$$ViewBinder<T extends ChatFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.et_content = finder.castView(finder.findRequiredView(source, R.id.et_content, "field 'et_content'"), R.id.et_content, "field 'et_content'");
        target.tv_brief = finder.castView(finder.findRequiredView(source, R.id.tv_brief, "field 'tv_brief'"), R.id.tv_brief, "field 'tv_brief'");
        View view;
        view = finder.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onClick'");
        target.tv_send = finder.castView(view, R.id.tv_send, "field 'tv_send'");
        // The debouncing listener drops further taps until the main thread resets it, so taps
        // landing in the same frame trigger one onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.et_content = null;
        target.tv_brief = null;
        target.tv_send = null;
    }
}
