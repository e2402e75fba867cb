package cn.tellazo.yankercare.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats moments for the date labels and request keys of the diary and history screens.
 */
public class TimeUtils {

    /**
     * Year and month as sent in "date_month", e.g. 202403.
     */
    public static final SimpleDateFormat DEFAULT_FORMAT_KANKAN_15 = new SimpleDateFormat("yyyyMM", Locale.getDefault());

    private TimeUtils() {
    }

    /**
     * SimpleDateFormat is not thread-safe. A shared format such as DEFAULT_FORMAT_KANKAN_15 must
     * be used from one thread at a time.
     */
    public static String millis2String(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }
}
