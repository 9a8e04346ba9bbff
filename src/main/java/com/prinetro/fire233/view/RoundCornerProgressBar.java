/*
 * Holds progress and max, and each setter calls invalidate so onDraw repaints. onDraw always
 * paints the full-width track, then paints the fill only when both values are positive, reusing
 * one RectF for both shapes.
 */
package com.prinetro.fire233.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A rounded track with, over it, a rounded fill of progress/max of the view's width.
 */
public class RoundCornerProgressBar extends View {

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mProgress = 0;
    private float mMax = 100;

    public RoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTrackPaint.setColor(0x66FFFFFF);
        mFillPaint.setColor(0xFFF39C12);
    }

    public void setProgress(float progress) {
        mProgress = progress;
        invalidate();
    }

    public void setMax(float max) {
        mMax = max;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Using half the height as the radius makes both ends semicircles.
        float radius = getHeight() / 2f;
        mRect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(mRect, radius, radius, mTrackPaint);
        // A max of zero would divide by zero, so nothing is filled unless both max and progress
        // are positive.
        if (mMax > 0 && mProgress > 0) {
            // For example, width 200, progress 50 and max 200 give right = 50. Progress is not
            // clamped to max.
            mRect.right = getWidth() * mProgress / mMax;
            canvas.drawRoundRect(mRect, radius, radius, mFillPaint);
        }
    }
}
