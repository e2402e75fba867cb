/*
 * Copies images and videos into the shared DCIM/<package name> album, choosing a storage method by
 * the device's API level. Below Android 10 it writes files under the public DCIM directory and
 * then asks MediaScannerConnection to index them. From Android 10 on it inserts a MediaStore row,
 * streams the data into the row's Uri and then updates the row. The ContentValues builders supply
 * names, MIME types, relative paths and timestamps for those rows. Failures are mostly reported as
 * false with a printed stack trace rather than thrown.
 */
package cn.tellazo.yankercare.Utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

public class SaveUtils {
    private static final String TAG = "SaveUtils";

    public static boolean saveImgFileToAlbum(Context activity, String picPath) {
        Log.d(TAG, "saveImgToAlbum() imageFile = [" + picPath + "]");
        try {
            // decodeFile returns null for an unreadable or non-image path, and saveBitmapToAlbum
            // turns that into false.
            Bitmap bitmap = BitmapFactory.decodeFile(picPath);
            return saveBitmapToAlbum(activity, bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    // 保存图片到相册
    public static boolean saveBitmapToAlbum(Context activity, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        // Android 10 is the split because the RELATIVE_PATH and IS_PENDING columns of the
        // MediaStore path exist from that level. Only the older branch recycles bitmap, so a
        // caller must not reuse it after saving on those devices.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return saveBitmapToAlbumBeforeQ(activity, bitmap);
        } else {
            return saveBitmapToAlbumAfterQ(activity, bitmap);
        }
    }

    // 保存图片到相册，适用Android 10及以上
    private static boolean saveBitmapToAlbumAfterQ(Context activity, Bitmap bitmap) {
        Uri insertUri = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            insertUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else {
            insertUri = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
        }
        OutputStream outputStream = null;
        ContentValues values = getImageContentValues(activity);
        // The row starts with IS_PENDING 1, hidden from other apps until the update below clears
        // the flag; a null Uri means the insert failed and nothing needs undoing.
        Uri uri = activity.getContentResolver().insert(insertUri, values);
        if (uri == null) {
            return false;
        }
        try {
            outputStream = activity.getContentResolver().openOutputStream(uri);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
            values.clear();
            values.put(MediaStore.MediaColumns.IS_PENDING, 0);
            activity.getContentResolver().update(uri, values, null, null);
            return true;
        } catch (Exception e) {
            // Deletes the pending row so no empty entry is left behind.
            activity.getContentResolver().delete(uri, null, null);
            e.printStackTrace();
            return false;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // 保存图片到系统相册，适用Android10以下
    private static boolean saveBitmapToAlbumBeforeQ(Context activity, Bitmap bitmap) {
        boolean isSuccess = false;
        // For example, time t in milliseconds yields <DCIM>/<package>/t.jpg; the millisecond name
        // keeps successive saves apart.
        String galleryPath = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM) + File.separator
                + activity.getPackageName() + File.separator + System.currentTimeMillis() + ".jpg";
        File galleryFile = new File(galleryPath);
        OutputStream outputStream = null;
        try {
            if (!galleryFile.exists()) {
                File parentFile = galleryFile.getParentFile();
                parentFile.mkdirs();
                galleryFile.createNewFile();
            }
            outputStream = new BufferedOutputStream(new FileOutputStream(galleryFile));
            isSuccess = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Runs whether or not the write succeeded; the callback only logs the path and Uri.
        MediaScannerConnection.scanFile(activity, new String[]{galleryFile.getAbsolutePath()}, new String[]{"image/*"}, (path, uri) -> Log.d(TAG, "saveImgToAlbum: " + path + ' ' + uri));
        return isSuccess;
    }

    /**
     * The caller must later set IS_PENDING back to 0, as saveBitmapToAlbumAfterQ does after
     * writing. RELATIVE_PATH and IS_PENDING are Android 10 columns, so these values fit only that
     * path.
     */
    public static ContentValues getImageContentValues(Context activity) {
        ContentValues mediaContentValues = new ContentValues();
        // 保存的图片名
        mediaContentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
        // 保存的图片类型
        mediaContentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/*");
        // 决定图片将要存储到的路径（DCIM下的包名目录）
        mediaContentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + activity.getPackageName());
        // 设置为等待写入状态，其它程序不能访问
        mediaContentValues.put(MediaStore.MediaColumns.IS_PENDING, 1);
        mediaContentValues.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis());
        mediaContentValues.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis());
        mediaContentValues.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis());
        return mediaContentValues;
    }

    /**
     * Copies an existing file rather than encoding data. On Android 10 and later the source file
     * is deleted after the copy; the older path keeps it.
     */
    public static boolean saveVideoToAlbum(Context activity, String videoPath) {
        Log.d(TAG, "saveVideoToAlbum() videoFile = [" + videoPath + "]");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return saveVideoToAlbumBeforeQ(activity, videoPath);
        } else {
            return saveVideoToAlbumAfterQ(activity, videoPath);
        }
    }

    private static boolean saveVideoToAlbumAfterQ(Context activity, String videoPath) {
        try {
            ContentResolver resolver = activity.getContentResolver();
            File videoFile = new File(videoPath);
            // All three date columns share one timestamp, and SIZE is read from the source before
            // the copy deletes it.
            ContentValues contentValues = getVideoContentValues(activity, videoFile, System.currentTimeMillis());
            Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
            // IS_PENDING is set to 0 only after this returns; if it throws, the catch returns
            // false and the inserted row stays.
            copyFileAfterQ(activity, resolver, videoFile, uri);
            contentValues.clear();
            contentValues.put(MediaStore.Video.Media.IS_PENDING, 0);
            activity.getContentResolver().update(uri, contentValues, null, null);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            activity.sendBroadcast(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private static boolean saveVideoToAlbumBeforeQ(Context activity, String videoPath){

        File galleryDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File sourceFile = new File(videoPath);
        // Keeps the source file name under <DCIM>/<package name>, so saving a file with an
        // existing name overwrites the earlier copy.
        File desFile = new File(galleryDir, activity.getPackageName() + File.separator + sourceFile.getName());

        FileInputStream fileInputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        try {
            fileInputStream = new FileInputStream(sourceFile);
            desFile.getParentFile().mkdirs();
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(desFile));

            // Copies in 1024-byte chunks until read returns -1 at end of file; the scan is
            // requested only after the whole source is written.
            byte[] bytes = new byte[1024];
            int len;
            while ((len = fileInputStream.read(bytes)) > 0) {
                bufferedOutputStream.write(bytes, 0, len);
            }
            MediaScannerConnection.scanFile(activity, new String[]{desFile.getAbsolutePath()}, new String[]{"video/*"}, (path, uri) -> Log.d(TAG, "saveVideoToAlbum: " + path + ' ' + uri));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (fileInputStream != null) fileInputStream.close();
                if (bufferedOutputStream != null) bufferedOutputStream.close();
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
    }

    private static void copyFileAfterQ(Context activity, ContentResolver resolver,
                                       File sourceFile, Uri uri) throws IOException {
        // Writes only when both the device and the app's target SDK are Android 10 or later;
        // otherwise it returns without touching the Uri or the source. On success the source file
        // is deleted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                activity.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q) {
            OutputStream stream = resolver.openOutputStream(uri);
            Files.copy(sourceFile.toPath(), stream);
            stream.close();
            sourceFile.delete();
        }
    }

    public static ContentValues getVideoContentValues(Context activity, File file, long time) {
        ContentValues values = new ContentValues();
        // RELATIVE_PATH exists only from Android 10, so it is set only there. MIME type is always
        // video/mp4, and File.length gives SIZE 0 for a missing file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Video.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_DCIM + File.separator + activity.getPackageName());
        }
        values.put(MediaStore.Video.Media.TITLE, file.getName());
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.DATE_TAKEN, time);
        values.put(MediaStore.Video.Media.DATE_MODIFIED, time);
        values.put(MediaStore.Video.Media.DATE_ADDED, time);
        values.put(MediaStore.Video.Media.SIZE, file.length());
        return values;
    }
}
