package cn.tellazo.base.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.List;
import java.util.Locale;

/**
 * Unit conversion, screen metrics and small list/array helpers for views.
 */
public class UIUtil {

    private UIUtil() {
    }

    public static int Dp2Px(Context context, int dp) {
        // The + 0.5f rounds positive values to the nearest pixel. For example, 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Metrics of the whole display, system bars included.
     */
    public static DisplayMetrics getScreenPhysicalSize(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // getRealMetrics counts the system bars, unlike the resources' DisplayMetrics.
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }

    public static boolean[] listToArrayBoole(List<Boolean> list) {
        boolean[] array = new boolean[list.size()];
        for (int i = 0; i < array.length; i++) {
            // Unboxing a null element throws NullPointerException.
            array[i] = list.get(i);
        }
        return array;
    }

    public static int[] listToArrayInt(List<Integer> list) {
        int[] array = new int[list.size()];
        for (int i = 0; i < array.length; i++) {
            // Unboxing a null element throws NullPointerException.
            array[i] = list.get(i);
        }
        return array;
    }

    /**
     * A temperature reading for display with one decimal, e.g. "36.55" gives "36.6". Text that is
     * not a number is returned as it is.
     */
    public static String getTemperature(String temperature, int unit) {
        try {
            // Locale.US always gives a dot separator whatever the device language. A null input
            // makes parseDouble throw and comes back as null.
            return String.format(Locale.US, "%.1f", Double.parseDouble(temperature));
        } catch (Exception e) {
            return temperature;
        }
    }
}
