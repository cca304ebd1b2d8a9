// Stand-in for the unserved zhouyou recyclerview library: an adapter of one row layout that shows an empty, error or loading view in place of the rows.
package com.zhouyou.recyclerview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public abstract class HelperStateRecyclerViewAdapter<T> extends BaseRecyclerViewAdapter<T> {

    private static final int STATE_NORMAL = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_EMPTY = 2;
    private static final int STATE_ERROR = 3;

    private static final int TYPE_ROW = 0;
    /** The state views get their own view types, one a state, so a recycled one is never reused for another. */
    private static final int TYPE_STATE = 100;

    private final int mLayoutId;
    private int mState = STATE_NORMAL;

    public HelperStateRecyclerViewAdapter(Context context, int layoutId) {
        super(context);
        mLayoutId = layoutId;
    }

    protected abstract void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, T item);

    public abstract View getEmptyView(ViewGroup parent);

    public abstract View getErrorView(ViewGroup parent);

    public abstract View getLoadingView(ViewGroup parent);

    public void onBindEmptyViewHolder(HelperRecyclerViewHolder viewHolder) {
    }

    /** The state shows only while there are no rows; rows set afterwards replace it. */
    public void setState(int state) {
        mState = state;
        notifyDataSetChanged();
    }

    private boolean showsState() {
        return isEmpty() && mState != STATE_NORMAL;
    }

    @Override
    public int getItemCount() {
        return showsState() ? 1 : super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return showsState() ? TYPE_STATE + mState : TYPE_ROW;
    }

    @NonNull
    @Override
    public HelperRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ROW) {
            return new HelperRecyclerViewHolder(mLInflater.inflate(mLayoutId, parent, false));
        }
        View view;
        if (viewType == TYPE_STATE + STATE_LOADING) {
            view = getLoadingView(parent);
        } else if (viewType == TYPE_STATE + STATE_ERROR) {
            view = getErrorView(parent);
        } else {
            view = getEmptyView(parent);
        }
        return new HelperRecyclerViewHolder(view != null ? view : new View(mContext));
    }

    @Override
    public void onBindViewHolder(@NonNull HelperRecyclerViewHolder holder, int position) {
        if (getItemViewType(position) != TYPE_ROW) {
            if (mState == STATE_EMPTY) {
                onBindEmptyViewHolder(holder);
            }
            return;
        }
        super.onBindViewHolder(holder, position);
        HelperBindData(holder, position, mList.get(position));
    }
}
