package cn.tellazo.base.utils;

import android.util.Log;

/**
 * Error-level logging under a caller-given tag.
 */
public class LogUtils {

    private LogUtils() {
    }

    public static void e(String tag, String msg) {
        // String.valueOf makes a null message log as "null".
        Log.e(tag, String.valueOf(msg));
    }
}
