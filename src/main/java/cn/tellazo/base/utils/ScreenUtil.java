/*
 * Reads the display width in pixels from the context's resources.
 */
package cn.tellazo.base.utils;

import android.content.Context;

/**
 * Screen size in pixels.
 */
public class ScreenUtil {

    private ScreenUtil() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
