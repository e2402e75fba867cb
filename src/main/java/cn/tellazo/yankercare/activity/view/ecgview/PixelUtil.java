/*
 * Turns the display's horizontal dots per inch into pixels per centimetre by dividing by 2.54,
 * e.g. 406.4 dpi gives 160 px/cm.
 */
package cn.tellazo.yankercare.activity.view.ecgview;

import android.content.Context;
import android.util.DisplayMetrics;

public class PixelUtil {
    public static float getPixelsPerCm(Context context, boolean isVertical) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float px;
            px = dm.xdpi / 2.54f;// X轴每厘米像素数
        return px;
    }
}
