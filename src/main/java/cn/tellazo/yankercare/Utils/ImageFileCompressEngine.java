/*
 * Runs synchronously on the caller's thread and calls back once per source, in order. Each image
 * is decoded twice: the first pass reads only its bounds to choose a power-of-two sample size, and
 * the second pass decodes at that size. The result is then re-encoded as a JPEG file in the cache
 * directory.
 */
package cn.tellazo.yankercare.Utils;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Shrinks each picked image to at most MAX_SIZE pixels a side and writes it as a JPEG in the
 * cache. The result is keyed by the source path, as the selector names it; an image that cannot
 * be read keeps its original (result null).
 */
public class ImageFileCompressEngine implements CompressFileEngine {
    /**
     * The sampling loop stops at the first power of two that brings the longer side to this value
     * or below.
     */
    private static final int MAX_SIZE = 1280;

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        for (int i = 0; i < source.size(); i++) {
            Uri uri = source.get(i);
            // A content URI is keyed by its full string and a file URI by its path.
            String srcPath = ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) ? uri.toString() : uri.getPath();
            String result = null;
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Bounds-only decoding fills outWidth and outHeight without allocating pixels. The
                // stream is consumed by this pass, so the second decode opens a new one.
                options.inJustDecodeBounds = true;
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    BitmapFactory.decodeStream(in, null, options);
                }
                options.inSampleSize = 1;
                // For example, 4000 by 3000: 4000 is over 1280, so the size goes to 2; 2000 is
                // still over, so it goes to 4; 1000 is not, so the image decodes at 1000 by 750.
                // An unreadable image reports negative bounds, and the loop stops at 1.
                while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIZE) {
                    options.inSampleSize *= 2;
                }
                options.inJustDecodeBounds = false;
                Bitmap bitmap;
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    bitmap = BitmapFactory.decodeStream(in, null, options);
                }
                if (bitmap != null) {
                    // The time and the batch index keep the names of one batch apart.
                    File file = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + "_" + i + ".jpg");
                    try (OutputStream out = new FileOutputStream(file)) {
                        // JPEG at quality 80, whatever the source format was.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                    }
                    result = file.getAbsolutePath();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (call != null) {
                call.onCallback(srcPath, result);
            }
        }
    }
}
