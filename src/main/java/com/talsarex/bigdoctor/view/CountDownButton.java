/*
 * Turns a text view into a resend button. start saves its current text, disables it and counts
 * down once a second; both the timer's finish and cancel restore the saved text and re-enable the
 * button. isFinish is true when no countdown is running.
 */
package com.talsarex.bigdoctor.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 获取验证码按钮: start() disables it and shows the seconds left (60s); when the time is up it
 * is enabled again with its own text.
 */
public class CountDownButton extends TextView {
    private static final long TOTAL_TIME = 60 * 1000;
    private static final long INTERVAL = 1000;
    private CountDownTimer mTimer;
    private CharSequence mNormalText;
    private boolean mFinish = true;

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isFinish() {
        return mFinish;
    }

    public void start() {
        // Cancelling first stops an old timer from also writing the text. It also restores the
        // original text before getText reads it, so "45s" is never saved as the normal text.
        cancel();
        mNormalText = getText();
        mFinish = false;
        setEnabled(false);
        mTimer = new CountDownTimer(TOTAL_TIME, INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounding shows 60s at the first tick: 59 990 ms left rounds to 60 rather than
                // truncating to 59.
                setText(Math.round(millisUntilFinished / 1000f) + "s");
            }

            @Override
            public void onFinish() {
                reset();
            }
        };
        mTimer.start();
    }

    public void cancel() {
        // Acts only while a timer exists, so cancel on an idle button leaves its text alone.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            reset();
        }
    }

    private void reset() {
        mFinish = true;
        setEnabled(true);
        setText(mNormalText);
    }
}
