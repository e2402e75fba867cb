package cn.tellazo.base.utils;

/**
 * Tag-less logging; messages go through LogUtils under the tag "Logger".
 */
public class Logger {
    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void e(String msg) {
        // Every message is logged at error level.
        LogUtils.e(TAG, msg);
    }
}
