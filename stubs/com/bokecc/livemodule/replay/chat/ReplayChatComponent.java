// Stand-in for the CC livemodule's replay chat panel (not served by any registry; the streaming service is not rebuilt): a view that says there is nothing yet.
package com.bokecc.livemodule.replay.chat;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bokecc.livemodule.replay.room.ReplayRoomLayout;

public class ReplayChatComponent extends FrameLayout implements ReplayRoomLayout.SeekListener {

    public ReplayChatComponent(Context context) {
        super(context);
        TextView textView = new TextView(context);
        textView.setTextColor(Color.DKGRAY);
        textView.setText("暂无聊天");
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
