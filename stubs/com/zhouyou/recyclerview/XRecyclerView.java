// Stand-in for the unserved zhouyou recyclerview library: a RecyclerView with header views, pull-down refresh and load-more at the end.
package com.zhouyou.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    /** How far a drag must pull down while at the top before it refreshes, in dp. */
    private static final int PULL_DISTANCE_DP = 60;

    private final HeaderAdapter mHeaderAdapter = new HeaderAdapter();
    private LoadingListener mLoadingListener;
    private boolean mPullRefreshEnabled = true;
    private boolean mLoadingMoreEnabled = true;
    private boolean mRefreshing;
    private boolean mLoadingData;
    private boolean mNoMore;
    private float mLastY;
    private float mPulled;

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Header views always stand before the adapter's rows. */
    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter == null ? null : new ConcatAdapter(mHeaderAdapter, adapter));
    }

    public void addHeaderView(View view) {
        mHeaderAdapter.headers.add(view);
        mHeaderAdapter.notifyItemInserted(mHeaderAdapter.headers.size() - 1);
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        mLoadingMoreEnabled = enabled;
    }

    /**
     * In this stub this only clears the flag, since no refresh header is drawn; the library's
     * XRecyclerView shows an arrow and progress header while pulling and refreshing, and hides it
     * when this is called.
     */
    public void refreshComplete() {
        mRefreshing = false;
    }

    public void loadMoreComplete() {
        mLoadingData = false;
    }

    /**
     * This also only sets flags here: no footer is shown for loading or for having no more,
     * whereas the library shows a loading-more footer that changes to a finished state once
     * setNoMore(true) is called.
     */
    public void setNoMore(boolean noMore) {
        mNoMore = noMore;
        mLoadingData = false;
    }

    /** Measures a drag down made while the list is at its top; released far enough, it refreshes. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                mPulled = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (!canScrollVertically(-1)) {
                    mPulled = Math.max(0, mPulled + dy);
                } else {
                    mPulled = 0;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mPulled >= PULL_DISTANCE_DP * getResources().getDisplayMetrics().density
                        && mPullRefreshEnabled && !mRefreshing && mLoadingListener != null) {
                    mRefreshing = true;
                    // A refresh starts the paging over.
                    mNoMore = false;
                    mLoadingListener.onRefresh();
                }
                mPulled = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                mPulled = 0;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Once scrolling stops at the end of the list, the next page is asked for. */
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && mLoadingListener != null && mLoadingMoreEnabled
                && !mNoMore && !mLoadingData && !mRefreshing
                && getAdapter() != null && getAdapter().getItemCount() > 0 && !canScrollVertically(1)) {
            mLoadingData = true;
            mLoadingListener.onLoadMore();
        }
    }

    private static class HeaderAdapter extends Adapter<ViewHolder> {
        final List<View> headers = new ArrayList<>();

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = headers.get(viewType);
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return headers.size();
        }
    }
}
