// Stand-in for the unserved baoyz PullRefreshLayout: a frame around one child that refreshes when the child is pulled down from its top.
package com.baoyz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class PullRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    /** How far the child must be pulled before a release refreshes, in dp. */
    private static final int PULL_DISTANCE_DP = 60;

    private final int mTouchSlop;
    private OnRefreshListener mListener;
    private boolean mRefreshing;
    private boolean mDragging;
    private float mDownY;

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    /** Showing the refresh holds the child a little lowered; ending it puts the child back. */
    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        View child = getChildAt(0);
        if (child != null) {
            // This stub shows a refresh only by lowering the child half the pull distance and
            // draws no indicator, unlike the baoyz library, which shows its animated refresh
            // drawable above the content.
            child.setTranslationY(refreshing ? pullDistance() / 2 : 0);
        }
    }

    private float pullDistance() {
        return PULL_DISTANCE_DP * getResources().getDisplayMetrics().density;
    }

    private boolean childAtTop() {
        View child = getChildAt(0);
        return child == null || !child.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mRefreshing && ev.getY() - mDownY > mTouchSlop && childAtTop()) {
                    mDragging = true;
                }
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View child = getChildAt(0);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (child != null && !mRefreshing) {
                    child.setTranslationY(Math.max(0, (ev.getY() - mDownY) / 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
                mDragging = false;
                if (!mRefreshing && ev.getY() - mDownY >= pullDistance()) {
                    setRefreshing(true);
                    if (mListener != null) {
                        mListener.onRefresh();
                    }
                } else if (!mRefreshing) {
                    setRefreshing(false);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (!mRefreshing) {
                    setRefreshing(false);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
