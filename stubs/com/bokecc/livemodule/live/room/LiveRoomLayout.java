// Stand-in for the CC livemodule's live room controls (not served by any registry; the room is not rebuilt): back and fullscreen buttons over the video.
package com.bokecc.livemodule.live.room;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class LiveRoomLayout extends FrameLayout {

    public interface LiveRoomStatusListener {
        void closeRoom();

        void kickOut();

        void fullScreen();

        void onClickDocScaleType(int docScaleType);

        void switchVideoDoc(boolean isVideoLarge);
    }

    private LiveRoomStatusListener listener;

    public LiveRoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addButton("返回", Gravity.TOP | Gravity.START).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.closeRoom();
                }
            }
        });
        addButton("全屏", Gravity.BOTTOM | Gravity.END).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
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

    public void setLiveRoomStatusListener(LiveRoomStatusListener listener) {
        this.listener = listener;
    }
}
