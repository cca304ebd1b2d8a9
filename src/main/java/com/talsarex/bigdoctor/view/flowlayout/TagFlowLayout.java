/*
 * Builds one child view per adapter item, routes each child's click to single selection, and
 * copies the adapter's selected set onto the children's selected state. setAdapter has to run
 * before anything else, because doSelect and onSelectedChanged both read mTagAdapter. Child index
 * i matches item position i because the views are added in order right after removeAllViews. The
 * adapter calls back onSelectedChanged whenever setSelectedList replaces its positions.
 */
package com.talsarex.bigdoctor.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * 标签流式布局(单选): tapping a tag selects it instead of the previous one, marks the tag views
 * with setSelected (so state_selected selectors in the tag layout change colour) and reports the
 * selected positions. Tapping the tag that is already selected changes nothing.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnSelectedChangedListener {
    private TagAdapter mTagAdapter;
    private OnSelectListener mOnSelectListener;

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // Registering before the views are built means a later setSelectedList on this adapter
        // reaches the layout.
        mTagAdapter.setOnSelectedChangedListener(this);
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    doSelect(position);
                }
            });
            addView(tagView);
        }
        // Applies positions chosen before the adapter was set. For example, an earlier
        // setSelectedList(1) marks the second child selected.
        onSelectedChanged();
    }

    private void doSelect(int position) {
        Set<Integer> selected = mTagAdapter.getSelectedList();
        // Only a set of exactly {position} returns early. A set of {0, 2} from setSelectedList
        // still narrows to {2} when tag 2 is tapped, and the listener is told.
        if (selected.size() == 1 && selected.contains(position)) {
            return;
        }
        selected.clear();
        selected.add(position);
        onSelectedChanged();
        if (mOnSelectListener != null) {
            // The listener gets a copy, so changing it leaves the adapter's set alone.
            mOnSelectListener.onSelected(new HashSet<>(selected));
        }
    }

    @Override
    public void onSelectedChanged() {
        Set<Integer> selected = mTagAdapter.getSelectedList();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(selected.contains(i));
        }
    }
}
