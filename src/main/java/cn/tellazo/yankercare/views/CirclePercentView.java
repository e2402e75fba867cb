package cn.tellazo.yankercare.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round gauge of the measuring screens: a ring track centred in the view. None of its screens
 * gives it a value, so only the empty track is drawn.
 */
public class CirclePercentView extends View {
    private Paint mTrackPaint;

    public CirclePercentView(Context context) {
        super(context);
        initPaint();
    }

    public CirclePercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setColor(Color.parseColor("#E5E5E5"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = Math.min(getWidth(), getHeight());
        // Nothing is drawn until layout has given the view a size.
        if (size <= 0) {
            return;
        }
        // The stroke is a twelfth of the shorter side, and the radius is pulled in by half of it
        // so the ring stays inside the view; e.g. size 120 gives stroke 10 and radius 55.
        float stroke = size / 12f;
        mTrackPaint.setStrokeWidth(stroke);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, (size - stroke) / 2f, mTrackPaint);
    }
}
