/*
 * Rotates the view one full turn every twenty seconds with a single repeating ObjectAnimator on
 * its rotation property. The animator is created on the first start and reused after that.
 */
package com.talsarex.bigdoctor.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * 播放页封面: turns round while playing. A pause keeps the angle, and the next start goes on
 * from it.
 */
public class ShadowImageView extends ImageView {
    /** 转一圈的时间 */
    private static final long ROUND_TIME = 20000;
    private ObjectAnimator mRotateAnimator;

    public ShadowImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startRotateAnimation() {
        if (mRotateAnimator == null) {
            // The linear interpolator and infinite repeats give a constant speed with no stop
            // between turns: 20000 ms per turn is 18 degrees a second.
            mRotateAnimator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
            mRotateAnimator.setDuration(ROUND_TIME);
            mRotateAnimator.setInterpolator(new LinearInterpolator());
            mRotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mRotateAnimator.start();
        } else if (mRotateAnimator.isPaused()) {
            mRotateAnimator.resume();
        } else if (!mRotateAnimator.isStarted()) {
            mRotateAnimator.start();
        }
    }

    public void pauseRotateAnimation() {
        // Does nothing before the first start, since no animator exists yet.
        if (mRotateAnimator != null) {
            mRotateAnimator.pause();
        }
    }
}
