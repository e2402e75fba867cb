package cn.tellazo.yankercare.activity.view.ecgview;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Saves report files such as the ECG PDFs.
 */
public class MyFileUtil {

    /**
     * Creates fileName in the folder dirName and writes content into it. A public file goes to the
     * shared Downloads folder (through MediaStore from Android 10, typed by mimeType), any other to
     * the app's own external files folder. Returns the file's uri as text, or null if it could not
     * be written.
     */
    public static String saveFile(Context context, String content, String fileName, String dirName, boolean isPublic, String mimeType) {
        Uri uri;
        // From Android 10 a public file goes through MediaStore, and RELATIVE_PATH puts it under
        // Downloads/dirName.
        if (isPublic && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + File.separator + dirName);
            uri = context.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
        } else {
            File root = isPublic ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) : context.getExternalFilesDir(null);
            File dir = new File(root, dirName);
            // mkdirs returns false for a folder that already exists, hence the isDirectory check
            // first. If the folder can be neither found nor made, nothing is written.
            uri = dir.isDirectory() || dir.mkdirs() ? Uri.fromFile(new File(dir, fileName)) : null;
        }
        if (uri == null) {
            return null;
        }
        try {
            OutputStream outputStream = context.getContentResolver().openOutputStream(uri);
            outputStream.write(content.getBytes(StandardCharsets.UTF_8));
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return uri.toString();
    }
}
