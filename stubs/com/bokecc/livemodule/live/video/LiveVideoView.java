// Stand-in for the CC livemodule's live video view (not served by any registry; no stream is played): a black area that shows the state.
package com.bokecc.livemodule.live.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class LiveVideoView extends FrameLayout {
    private final TextView stateView;

    public LiveVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        stateView = new TextView(context);
        stateView.setTextColor(Color.WHITE);
        addView(stateView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void start() {
        stateView.setText("直播中");
    }

    public void stop() {
        stateView.setText("直播已停止");
    }

    public void destroy() {
        stateView.setText("");
    }
}
