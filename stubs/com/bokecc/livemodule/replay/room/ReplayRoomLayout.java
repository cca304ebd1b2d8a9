// Stand-in for the CC livemodule's replay room controls (not served by any registry; the room is not rebuilt): back and fullscreen buttons over the video.
package com.bokecc.livemodule.replay.room;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bokecc.livemodule.replay.video.ReplayVideoView;

public class ReplayRoomLayout extends FrameLayout {

    public interface ReplayRoomStatusListener {
        void closeRoom();

        void fullScreen();

        void onClickDocScaleType(int docScaleType);

        void switchVideoDoc();
    }

    /**
     * What follows the replay's position. This room has no seek bar, so nothing is sent to it.
     */
    public interface SeekListener {
    }

    private ReplayRoomStatusListener listener;
    private final TextView fullButton;

    public ReplayRoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addButton("返回", Gravity.TOP | Gravity.START).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.closeRoom();
                }
            }
        });
        fullButton = addButton("全屏", Gravity.BOTTOM | Gravity.END);
        fullButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    fullButton.setVisibility(GONE);
                    listener.fullScreen();
                }
            }
        });
    }

    private TextView addButton(String text, int gravity) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(0x99000000);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return button;
    }

    /**
     * Empty in this stub: the video view is not kept, so this layout never plays, pauses or seeks
     * it, unlike the CC replay room layout, which drives the player through it.
     */
    public void setVideoView(ReplayVideoView videoView) {
    }

    public void setReplayRoomStatusListener(ReplayRoomStatusListener listener) {
        this.listener = listener;
    }

    /**
     * Also empty: no seek is ever reported to the listener.
     */
    public void setSeekListener(SeekListener seekListener) {
    }

    public void quitFullScreen() {
        fullButton.setVisibility(VISIBLE);
    }

    public void release() {
        listener = null;
    }
}
