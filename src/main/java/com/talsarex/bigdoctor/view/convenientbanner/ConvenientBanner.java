/*
 * Builds a banner from a ViewPager that fills the layout and a row of dot ImageViews centred at
 * the bottom. setPages stores the list and sets an adapter that asks the holder creator for a new
 * holder for each page, and every page selection repaints the dots. setPageIndicator makes one dot
 * per item, so the dots are rebuilt whenever the list changes. Auto-turning is a main-thread
 * Handler task that reposts itself.
 */
package com.talsarex.bigdoctor.view.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talsarex.bigdoctor.view.convenientbanner.holder.CBViewHolderCreator;
import com.talsarex.bigdoctor.view.convenientbanner.holder.Holder;
import com.talsarex.bigdoctor.view.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图: pages of a list in a ViewPager with page dots at the bottom. startTurning moves to the
 * next page every interval (after the last page it goes back to the first).
 */
public class ConvenientBanner<T> extends RelativeLayout {
    private final CBViewPager viewPager;
    private final LinearLayout loPageTurningPoint;
    private final List<ImageView> mPointViews = new ArrayList<>();
    /**
     * These ids are kept so that setPages can rebuild the dots for a new list.
     */
    private int[] pageIndicatorId;
    /**
     * Shared with the adapter, which reads its size and items. It is never null after setPages.
     */
    private List<T> mDatas = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /**
     * Delay in milliseconds between automatic page moves, set by startTurning.
     */
    private long autoTurningTime;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable adSwitchTask = new Runnable() {
        @Override
        public void run() {
            // An empty or single-item list stays put, but the task still reposts itself.
            if (mDatas.size() > 1) {
                // The modulo wraps to the first page: with 3 items, page 2 moves to (2+1)%3 = 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % mDatas.size());
            }
            // Posting again from inside the task is what makes the page turn repeat every
            // autoTurningTime ms.
            handler.postDelayed(this, autoTurningTime);
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new CBViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loPageTurningPoint = new LinearLayout(context);
        loPageTurningPoint.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        lp.bottomMargin = dp(10);
        addView(loPageTurningPoint, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePoints(position);
            }
        });
    }

    public ConvenientBanner setPages(CBViewHolderCreator<? extends Holder<T>> holderCreator, List<T> datas) {
        // A null list becomes an empty one, so getCount and the dot loop can rely on mDatas.
        mDatas = datas == null ? new ArrayList<T>() : datas;
        viewPager.setAdapter(new CBPageAdapter(holderCreator));
        // Dots made for the previous list would not match the new item count, so they are rebuilt
        // with the saved ids.
        if (pageIndicatorId != null) {
            setPageIndicator(pageIndicatorId);
        }
        return this;
    }

    /**
     * @param page_indicatorId 指示点图片 {未选中, 选中}
     */
    public ConvenientBanner setPageIndicator(int[] page_indicatorId) {
        pageIndicatorId = page_indicatorId;
        // Old dots are cleared first, so repeated calls do not add duplicates.
        loPageTurningPoint.removeAllViews();
        mPointViews.clear();
        for (int i = 0; i < mDatas.size(); i++) {
            ImageView pointView = new ImageView(getContext());
            // 4dp on each side leaves 8dp between neighbouring dots.
            pointView.setPadding(dp(4), 0, dp(4), 0);
            mPointViews.add(pointView);
            loPageTurningPoint.addView(pointView);
        }
        // Marks the current page now, because onPageSelected fires only on later changes.
        updatePoints(viewPager.getCurrentItem());
        return this;
    }

    private void updatePoints(int selected) {
        for (int i = 0; i < mPointViews.size(); i++) {
            // i == selected picks index 1: on page 2 of 4, dot 2 gets the selected image and the
            // others get index 0.
            mPointViews.get(i).setImageResource(pageIndicatorId[i == selected ? 1 : 0]);
        }
    }

    public ConvenientBanner setPointViewVisible(boolean visible) {
        loPageTurningPoint.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * @param manualPageable whether the user may swipe between pages
     */
    public void setManualPageable(boolean manualPageable) {
        // Read by both of CBViewPager's touch overrides on the next touch. setCurrentItem from the
        // turning task is not a touch, so it still moves pages.
        viewPager.canScroll = manualPageable;
    }

    public ConvenientBanner startTurning(long autoTurningTime) {
        this.autoTurningTime = autoTurningTime;
        // Removing any posted task first means a repeat call changes the interval instead of
        // running two loops.
        handler.removeCallbacks(adSwitchTask);
        handler.postDelayed(adSwitchTask, autoTurningTime);
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    private int dp(int dp) {
        // Truncates rather than rounds: 10dp at density 2.75 gives 27 px.
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    private class CBPageAdapter extends PagerAdapter {
        private final CBViewHolderCreator<? extends Holder<T>> holderCreator;

        CBPageAdapter(CBViewHolderCreator<? extends Holder<T>> holderCreator) {
            this.holderCreator = holderCreator;
        }

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // Each page the pager instantiates gets a fresh holder and view; nothing is recycled.
            Holder<T> holder = holderCreator.createHolder();
            View view = holder.createView(getContext());
            holder.UpdateUI(getContext(), position, mDatas.get(position));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // position is captured for each page, so it is that page's index into
                        // mDatas.
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
            // The view itself is returned as the page key, which is why isViewFromObject compares
            // by identity.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Pages the ViewPager lets go of are removed from the container.
            container.removeView((View) object);
        }
    }

    /** ViewPager that ignores swipes when manual paging is off */
    private static class CBViewPager extends ViewPager {
        boolean canScroll = true;

        CBViewPager(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            // When canScroll is false, swipes are neither intercepted from children nor handled
            // here, so taps still reach the page views.
            return canScroll && super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return canScroll && super.onTouchEvent(ev);
        }
    }
}
