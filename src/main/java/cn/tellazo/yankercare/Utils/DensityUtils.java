package cn.tellazo.yankercare.Utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size and unit conversions.
 */
public class DensityUtils {

    /**
     * The screen width in pixels when isPx is true, else in dp.
     */
    public static int getDisplayWidth(Context context, boolean isPx) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Adding 0.5 before the cast rounds to the nearest dp. 1080 px at density 2.75 gives
        // 392.7, so 393.
        return isPx ? metrics.widthPixels : (int) (metrics.widthPixels / metrics.density + 0.5f);
    }

    /**
     * The screen height in pixels when isPx is true, else in dp.
     */
    public static int getDisplayHeight(Context context, boolean isPx) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return isPx ? metrics.heightPixels : (int) (metrics.heightPixels / metrics.density + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        // scaledDensity includes the user's font scale. 14 sp at 3.0 gives 42 px.
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
