package com.talsarex.bigdoctor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.talsarex.bigdoctor.R;

/**
 * 评分星星: five stars in a row; tapping the k-th star sets the rating to k (a tap right of the
 * stars gives 5). Stars up to the rating are filled with main_color, the rest with color_eaeaea.
 */
public class RatingStarView extends View {
    private static final int STAR_COUNT = 5;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();
    private final int mFullColor;
    private final int mEmptyColor;
    private float mRating;

    public RatingStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFullColor = getResources().getColor(R.color.main_color);
        mEmptyColor = getResources().getColor(R.color.color_eaeaea);
    }

    public float getRating() {
        return mRating;
    }

    public void setRating(int rating) {
        // Clamped to 0..5: 7 becomes 5, -1 becomes 0.
        mRating = Math.max(0, Math.min(STAR_COUNT, rating));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content: five 24dp cells
        int cell = (int) (24 * getResources().getDisplayMetrics().density);
        // resolveSize keeps an exact size or a smaller limit from the parent over the 24dp cells.
        setMeasuredDimension(resolveSize(cell * STAR_COUNT + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(cell + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float cell = cellSize();
        // cellSize is 0 before layout; dividing by it would give no meaningful star.
        if (cell > 0) {
            // With no left padding and 48px cells, x = 100 gives 100 / 48 = 2, so star 3; a touch
            // left of the stars is lifted to 1.
            int star = (int) ((event.getX() - getPaddingLeft()) / cell) + 1;
            setRating(Math.max(1, star));
        }
        // Every move changes the rating, but performClick only fires once, on release.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        // Returning true keeps the move and up events of the gesture coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cellSize();
        // Vertical centre of the area inside the padding.
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            // An outer radius of 0.45 cell leaves a gap between neighbouring stars.
            makeStar(getPaddingLeft() + cell * i + cell / 2, cy, cell * 0.45f);
            // Rating 3 fills stars 0, 1 and 2.
            mPaint.setColor(i < mRating ? mFullColor : mEmptyColor);
            canvas.drawPath(mStar, mPaint);
        }
    }

    /** Square cells from the left, as high as the view allows and at most a fifth of its width */
    private float cellSize() {
        float width = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT;
        return Math.min(width, getHeight() - getPaddingTop() - getPaddingBottom());
    }

    /** 五角星: ten points alternating outer and inner radius */
    private void makeStar(float cx, float cy, float r) {
        mStar.reset();
        for (int i = 0; i < 10; i++) {
            // Starts at -π/2 so the first point is at the top; each step turns 36 degrees.
            double angle = Math.PI * i / 5 - Math.PI / 2;
            // Even points are tips, odd points the inner corners at 0.4 of the radius.
            float len = i % 2 == 0 ? r : r * 0.4f;
            float x = cx + (float) (len * Math.cos(angle));
            float y = cy + (float) (len * Math.sin(angle));
            if (i == 0) {
                mStar.moveTo(x, y);
            } else {
                mStar.lineTo(x, y);
            }
        }
        mStar.close();
    }
}
