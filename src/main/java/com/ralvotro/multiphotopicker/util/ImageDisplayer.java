package com.ralvotro.multiphotopicker.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;

import cn.tellazo.base.net.image.ImageManager;

/**
 * Shows and loads local pictures for the picker: grid cells go through the app's ImageManager,
 * and compressImg decodes a file no larger than the screen.
 */
public class ImageDisplayer {
    private static ImageDisplayer sInstance;
    private final Context mContext;

    private ImageDisplayer(Context context) {
        // The application context, so the singleton holds no screen. The first caller's context is
        // the one kept.
        mContext = context.getApplicationContext();
    }

    public static synchronized ImageDisplayer getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ImageDisplayer(context);
        }
        return sInstance;
    }

    /**
     * Shows the thumbnail, or the original when there is no thumbnail. The load belongs to the
     * activity showing the view, so it stops with that screen.
     */
    public void displayBmp(ImageView imageView, String thumbPath, String sourcePath) {
        String path = TextUtils.isEmpty(thumbPath) ? sourcePath : thumbPath;
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Context context = imageView.getContext();
        // Unwraps until an activity is found. If there is none in the chain, the innermost base
        // context is used.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        ImageManager.get().load(context, new File(path), imageView);
    }

    /**
     * Decodes the file scaled down by a power of two until it fits the screen. With rotate set,
     * the picture is also turned upright as its EXIF orientation says.
     */
    public Bitmap compressImg(String path, boolean rotate) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Missing or unreadable files report no size.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("Cannot decode " + path);
        }
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        int sampleSize = 1;
        // Doubles until the picture fits both screen sides. A 4000x3000 photo on a 1080x1920
        // screen needs 4 (4000 > 2160 but ≤ 4320), giving about 1000x750.
        while (options.outWidth > metrics.widthPixels * sampleSize
                || options.outHeight > metrics.heightPixels * sampleSize) {
            sampleSize *= 2;
        }
        // The second pass decodes pixels at that sample size.
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("Cannot decode " + path);
        }
        if (!rotate) {
            return bitmap;
        }
        int degrees;
        // Flipped or transposed orientations, and files with no tag, come back unrotated.
        switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degrees = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degrees = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degrees = 270;
                break;
            default:
                return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // A turn of 90 or 270 swaps the width and height of the result.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
