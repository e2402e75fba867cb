// Stand-in for MPAndroidChart 3.0.x Utils, written from the app's callers.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class Utils {

    private Utils() {
    }

    public static float convertDpToPixel(float dp) {
        // Uses the system display metrics and needs no setup; the library uses the metrics passed
        // to Utils.init.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Width and height of the box a text of the given size takes when turned by the angle.
     */
    public static float[] rotatedSize(float width, float height, float angleDegrees) {
        double r = Math.toRadians(angleDegrees);
        float cos = (float) Math.abs(Math.cos(r));
        float sin = (float) Math.abs(Math.sin(r));
        return new float[]{width * cos + height * sin, width * sin + height * cos};
    }

    /**
     * Draws the text turned by the angle so that its bounding box touches (x, y) at the anchor,
     * given as fractions of the box: (0.5, 0) is the middle of the top edge.
     */
    public static void drawXAxisValue(Canvas c, String text, float x, float y, Paint paint, MPPointF anchor, float angleDegrees) {
        Paint.Align align = paint.getTextAlign();
        paint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float width = paint.measureText(text);
        float height = fm.descent - fm.ascent;
        if (angleDegrees == 0f) {
            c.drawText(text, x - width * anchor.x, y - height * anchor.y - fm.ascent, paint);
        } else {
            float[] box = rotatedSize(width, height, angleDegrees);
            c.save();
            c.translate(x + box[0] * (0.5f - anchor.x), y + box[1] * (0.5f - anchor.y));
            c.rotate(angleDegrees);
            c.drawText(text, -width / 2f, -height / 2f - fm.ascent, paint);
            c.restore();
        }
        paint.setTextAlign(align);
    }

    /**
     * Draws the drawable centred on (x, y) at the given size.
     */
    public static void drawImage(Canvas canvas, Drawable drawable, int x, int y, int width, int height) {
        Rect bounds = drawable.copyBounds();
        drawable.setBounds(x - width / 2, y - height / 2, x - width / 2 + width, y - height / 2 + height);
        drawable.draw(canvas);
        drawable.setBounds(bounds);
    }
}
