/*
 * Paints the crop frame with one reused Paint: four dimmed bands around the square, then its
 * border.
 */
package com.norvelix.android.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Crop frame drawn over ClipZoomImageView: a centred square, its side the given fraction of the
 * width inside the horizontal padding, with a white border and the area around it dimmed.
 */
public class ClipImageBorderView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mHorizontalPadding;
    private float mWidf = 0.65f;
    private final int mBorderWidth;

    public ClipImageBorderView(Context context) {
        super(context);
        // The border is one pixel per whole density unit, rounded down and never below one pixel.
        mBorderWidth = Math.max(1, (int) getResources().getDisplayMetrics().density);
    }

    public void setHorizontalPadding(int horizontalPadding) {
        mHorizontalPadding = horizontalPadding;
        invalidate();
    }

    public void setWidf(float widf) {
        mWidf = widf;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // For example, with width 1080, padding 40 and fraction 0.65, the side is (1080 - 80) *
        // 0.65 = 650 and left is 215, and with height 1920 top is 635. ClipZoomImageView computes
        // its frame the same way, so both need the same padding and fraction.
        float side = (width - 2 * mHorizontalPadding) * mWidf;
        float left = (width - side) / 2;
        float top = (height - side) / 2;

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#aa000000"));
        // The top and bottom bands span the full width, while the side strips cover only the
        // square's height, so no area is dimmed twice.
        canvas.drawRect(0, 0, width, top, mPaint);
        canvas.drawRect(0, top + side, width, height, mPaint);
        canvas.drawRect(0, top, left, top + side, mPaint);
        canvas.drawRect(left + side, top, width, top + side, mPaint);

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(mBorderWidth);
        canvas.drawRect(left, top, left + side, top + side, mPaint);
    }
}
