// Stand-in for the unserved zhouyou recyclerview library: draws a line with the given paint between the rows of a vertical list.
package com.zhouyou.recyclerview.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint;

    private HorizontalDividerItemDecoration(Builder builder) {
        mPaint = builder.mPaint;
    }

    private int thickness() {
        return Math.max(1, (int) Math.ceil(mPaint.getStrokeWidth()));
    }

    /** Every row but the last leaves room below it for the line. */
    private boolean hasDivider(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        return position != RecyclerView.NO_POSITION && position < itemCount(parent) - 1;
    }

    private static int itemCount(RecyclerView parent) {
        return parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, hasDivider(view, parent) ? thickness() : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            float y = child.getBottom() + params.bottomMargin + child.getTranslationY() + thickness() / 2f;
            c.drawLine(left, y, right, y, mPaint);
        }
    }

    public static class Builder {
        private Paint mPaint = new Paint();

        public Builder(Context context) {
        }

        public Builder paint(Paint paint) {
            mPaint = paint;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
