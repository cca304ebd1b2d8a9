/*
 * Sets up layout managers for RecyclerView and XRecyclerView lists. The options are a vertical or
 * caller-chosen linear layout, a vertical layout with a dashed horizontal divider, or a grid. Each
 * call builds a new layout manager. The divider variants also call addItemDecoration, which adds
 * rather than replaces, so calling them twice on one view draws two dividers.
 */
package com.talsarex.bigdoctor.utils;

import android.content.Context;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.divider.HorizontalDividerItemDecoration;

public class ManagerUtils {
    /**
     * 集合布局
     */
    public static void setManager(Context context, XRecyclerView recyclerView, int color, int space){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        Paint paint = new Paint();
        // space sets the Paint stroke width in pixels, the thickness of the divider line, not a
        // gap between items.
        paint.setStrokeWidth(space);
        paint.setColor(color);
        paint.setAntiAlias(true);
        // Dashes of 15 px drawn, then 15 px skipped, starting at phase 0.
        paint.setPathEffect(new DashPathEffect(new float[]{15,15},0));

        // The builder receives this Paint, so its width, color and dash pattern style each
        // divider.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .paint(paint).build());
    }

    /**
     * Only a vertical list with no divider.
     */
    public static void setManager(Context context, XRecyclerView recyclerView){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    public static void setManager(Context context, RecyclerView recyclerView){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * orientation is passed straight to setOrientation, so it must be LinearLayoutManager.VERTICAL or
     * HORIZONTAL.
     */
    public static void setManager(Context context, RecyclerView recyclerView,int orientation){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(orientation);
        recyclerView.setLayoutManager(linearLayoutManager);
    }
    /**
     * Same steps as the XRecyclerView divider variant, for a plain RecyclerView.
     */
    public static void setManager(Context context, RecyclerView recyclerView, int color, int space){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        Paint paint = new Paint();
        paint.setStrokeWidth(space);
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setPathEffect(new DashPathEffect(new float[]{15,15},0));

        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .paint(paint).build());
    }

    /**
     * 网格布局
     */
    public static void setGridManager(Context context, RecyclerView recyclerView, int spanCount){
        // spanCount must be at least 1, or GridLayoutManager throws; items fill that many columns,
        // vertical by default.
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
    }
}
