package com.talsarex.bigdoctor.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.module.CarouselBean;
import com.talsarex.bigdoctor.view.convenientbanner.ConvenientBanner;
import com.talsarex.bigdoctor.view.convenientbanner.holder.CBViewHolderCreator;
import com.talsarex.bigdoctor.view.convenientbanner.holder.NetImageLoadHolder;
import com.talsarex.bigdoctor.view.convenientbanner.listener.OnItemClickListener;
import com.talsarex.bigdoctor.view.flowlayout.FlowLayout;
import com.talsarex.bigdoctor.view.flowlayout.TagAdapter;
import com.talsarex.bigdoctor.view.flowlayout.TagFlowLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewRulesTest {
    private Activity activity;
    private FrameLayout root;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new FrameLayout(activity);
        activity.setContentView(root, new ViewGroup.LayoutParams(480, 800));
    }

    @Test
    public void tagFlowLayoutSelectsOneTappedTagAndShowsPreselection() {
        TagFlowLayout layout = new TagFlowLayout(activity);
        root.addView(layout);
        final List<Set<Integer>> reported = new ArrayList<>();
        layout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                reported.add(selectPosSet);
            }
        });
        layout.setAdapter(new TagAdapter<String>(Arrays.asList("全部", "视频", "音频")) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = new TextView(activity);
                tv.setText(s);
                return tv;
            }
        });
        layout.getAdapter().setSelectedList(0);
        assertTrue(layout.getChildAt(0).isSelected());
        assertTrue(reported.isEmpty());

        layout.getChildAt(2).performClick();
        assertEquals(Collections.singletonList(Collections.singleton(2)), reported);
        assertFalse(layout.getChildAt(0).isSelected());
        assertTrue(layout.getChildAt(2).isSelected());

        // the selected tag tapped again: no change, no new request
        layout.getChildAt(2).performClick();
        assertEquals(1, reported.size());
    }

    @Test
    public void countDownButtonCountsDownThenRestores() {
        CountDownButton button = new CountDownButton(activity);
        button.setText("获取验证码");
        root.addView(button);
        button.start();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(button.isFinish());
        assertFalse(button.isEnabled());
        assertEquals("60s", button.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals("40s", button.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(41));
        assertTrue(button.isFinish());
        assertTrue(button.isEnabled());
        assertEquals("获取验证码", button.getText().toString());
    }

    @Test
    public void ratingStarViewTakesTheTappedStar() {
        RatingStarView stars = new RatingStarView(activity);
        root.addView(stars, new FrameLayout.LayoutParams(500, 100));
        shadowOf(Looper.getMainLooper()).idle();
        long now = SystemClock.uptimeMillis();
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 350, 50, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 350, 50, 0));
        assertEquals(4, (int) stars.getRating());
    }

    @Test
    public void bannerTurnsAndHandsTheTappedPosition() {
        ConvenientBanner banner = new ConvenientBanner(activity);
        root.addView(banner, new FrameLayout.LayoutParams(480, 200));
        final List<Integer> clicked = new ArrayList<>();
        banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                clicked.add(position);
            }
        });
        // set up as FindFragment does, before any pages arrive
        banner.setPageIndicator(new int[]{R.mipmap.pager_normal, R.mipmap.pager_press});
        banner.setPointViewVisible(true);
        banner.setManualPageable(true);
        banner.startTurning(3000);
        banner.setPages(new CBViewHolderCreator<NetImageLoadHolder>() {
            @Override
            public NetImageLoadHolder createHolder() {
                return new NetImageLoadHolder();
            }
        }, Arrays.asList(new CarouselBean(), new CarouselBean(), new CarouselBean()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));

        ViewPager pager = (ViewPager) banner.getChildAt(0);
        assertEquals(1, pager.getCurrentItem());
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // pages are laid out side by side, page n at n * width
            if (page.getLeft() == pager.getWidth()) {
                page.performClick();
            }
        }
        assertEquals(Collections.singletonList(1), clicked);
    }
}
