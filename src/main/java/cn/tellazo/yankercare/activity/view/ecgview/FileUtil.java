package cn.tellazo.yankercare.activity.view.ecgview;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Turns a saved file's uri back into a path on the disk.
 */
public class FileUtil {

    /**
     * A file uri gives its own path, a MediaStore uri the path the store keeps for it; anything
     * else, or a row that cannot be read, gives null.
     */
    public static String getPath(Context context, String uriString) {
        Uri uri = Uri.parse(uriString);
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            // Only the DATA column is asked for, so column 0 is the path. A null cursor, or one
            // with no row, falls through to null.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        return cursor.getString(0);
                    }
                } finally {
                    // This also runs after the return above, so the cursor is never left open.
                    cursor.close();
                }
            }
        }
        return null;
    }
}
