/*
 * Frees an image view's bitmap memory, detaching the drawable before recycling its bitmap.
 */
package cn.tellazo.base.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Bitmap housekeeping for image views.
 */
public class ImageUtil {

    private ImageUtil() {
    }

    /**
     * Detaches the view's bitmap and recycles it.
     */
    public static void clearImageCache(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Drawable drawable = imageView.getDrawable();
        // Detaching comes first so the view never draws a recycled bitmap.
        imageView.setImageDrawable(null);
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // Skips a missing bitmap or one already recycled.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }
}
