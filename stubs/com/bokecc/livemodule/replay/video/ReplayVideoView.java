// Stand-in for the CC livemodule's replay video view (not served by any registry; no stream is played): a black area that shows the state.
package com.bokecc.livemodule.replay.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ReplayVideoView extends FrameLayout {
    private final TextView stateView;

    public ReplayVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        stateView = new TextView(context);
        stateView.setTextColor(Color.WHITE);
        addView(stateView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void start() {
        stateView.setText("回放中");
    }

    public void pause() {
        stateView.setText("回放已暂停");
    }

    public void destroy() {
        stateView.setText("");
    }
}
