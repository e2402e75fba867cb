/*
 * Returns the default time zone's offset from UTC in whole seconds and prints its details to
 * standard output.
 */
package cn.tellazo.yankercare.Utils;

import java.util.TimeZone;

public class TimeZoneUtils {
    public static int getCurrentTimeZone() {
        // 获取当前默认TimeZone实例
        TimeZone currentTimeZone = TimeZone.getDefault();
        // 获取当前TimeZone的ID
        String timeZoneID = currentTimeZone.getID();
        // 获取原始偏移量（毫秒）
        long rawOffset = currentTimeZone.getRawOffset();
        // 获取夏令时偏移量（毫秒）
        int useDaylightTime = currentTimeZone.getDSTSavings();

        System.out.println("当前时区ID: " + timeZoneID);
        System.out.println("原始偏移量（毫秒）: " + rawOffset);
        System.out.println("夏令时偏移量（毫秒）: " + useDaylightTime);
        // The raw offset ignores daylight saving; for UTC+8 it is 28800000 ms, giving 28800.
        return (int) (rawOffset / 1000);
    }
}
