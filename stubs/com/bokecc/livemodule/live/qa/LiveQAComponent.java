// Stand-in for the CC livemodule's live Q&A panel (not served by any registry; the streaming service is not rebuilt): a view that says there is nothing yet.
package com.bokecc.livemodule.live.qa;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class LiveQAComponent extends FrameLayout {

    public LiveQAComponent(Context context) {
        super(context);
        TextView textView = new TextView(context);
        textView.setTextColor(Color.DKGRAY);
        textView.setText("暂无问答");
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
