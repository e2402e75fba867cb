package cn.tellazo.base.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and offsets from now.
 */
public class TimeUtils {

    private TimeUtils() {
    }

    /**
     * Pads to two digits, e.g. 9 gives "09".
     */
    public static String getSupplementNumber(int number) {
        // Numbers of 10 or more keep all their digits, e.g. 123 gives "123".
        return number < 10 ? "0" + number : String.valueOf(number);
    }

    public static String getDateString(Date date, String pattern) {
        // A new formatter on each call, because SimpleDateFormat is not thread-safe. An invalid
        // pattern throws IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * The moment that lies the given years, months, days, hours, minutes and seconds after now.
     */
    public static Date getTimeAfter(int years, int months, int days, int hours, int minutes, int seconds) {
        Calendar calendar = Calendar.getInstance();
        // Larger units go first, and the order changes results. From 31 January in a non-leap
        // year, months 1 then days 1 gives 28 February, then 1 March. Negative values go back.
        calendar.add(Calendar.YEAR, years);
        calendar.add(Calendar.MONTH, months);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        calendar.add(Calendar.HOUR_OF_DAY, hours);
        calendar.add(Calendar.MINUTE, minutes);
        calendar.add(Calendar.SECOND, seconds);
        return calendar.getTime();
    }

    /**
     * Two-digit hour and minute joined by the separator and followed by the suffix, e.g. "08:30".
     */
    public static String getHourMinute(Date date, String separator, String suffix) {
        // Uses the default time zone; hours run 0 to 23.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return getSupplementNumber(calendar.get(Calendar.HOUR_OF_DAY)) + separator
                + getSupplementNumber(calendar.get(Calendar.MINUTE)) + suffix;
    }
}
