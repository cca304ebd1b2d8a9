/*
 * Supplies a TagFlowLayout with one view per item of its list, and holds the set of selected
 * positions that the layout reads and changes directly. setSelectedList replaces that set and,
 * once a layout has registered itself as listener, tells it to repaint.
 */
package com.talsarex.bigdoctor.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Gives TagFlowLayout one view per item and keeps which positions are selected.
 */
public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;
    /**
     * getSelectedList hands out this same set, so the layout's changes to it land here.
     */
    private final Set<Integer> mSelectedPos = new HashSet<>();
    private OnSelectedChangedListener mListener;

    interface OnSelectedChangedListener {
        void onSelectedChanged();
    }

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public int getCount() {
        // A null list counts as zero items, so a layout given this adapter adds no views.
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /**
     * 设置选中项: the layout shows these positions selected; no select callback is made.
     */
    public void setSelectedList(int... poss) {
        // Clearing first makes each call a replacement. For example, setSelectedList(2) after
        // setSelectedList(0, 1) leaves only {2}, and repeated positions collapse in the set.
        mSelectedPos.clear();
        for (int pos : poss) {
            mSelectedPos.add(pos);
        }
        if (mListener != null) {
            mListener.onSelectedChanged();
        }
    }

    Set<Integer> getSelectedList() {
        return mSelectedPos;
    }

    void setOnSelectedChangedListener(OnSelectedChangedListener listener) {
        mListener = listener;
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
