package cn.tellazo.base.utils;

import java.math.BigDecimal;
import java.text.DateFormatSymbols;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.tellazo.yankercare.YankerCareApplication;

/**
 * Number rounding and the unit conversions of the measurements: mmHg/kPa for blood pressure and
 * Celsius/Fahrenheit for temperature.
 */
public class Utils {
    /**
     * 1 mmHg = 0.1333224 kPa. For example, 120 mmHg gives 15.998688, shown as 16.0 or 16.00 kPa.
     */
    private static final double KPA_PER_MMHG = 0.1333224;
    private static final Pattern YEAR_MONTH = Pattern.compile("(\\d{4})-(\\d{1,2})");

    private Utils() {
    }

    /**
     * Rounds half up to the given number of decimals.
     */
    public static double getDouble(double value, int scale) {
        // new BigDecimal(double) takes the exact binary value, so 2.675 (stored as 2.67499…) gives
        // 2.67. Half up rounds 2.5 to 3 and -2.5 to -3.
        return new BigDecimal(value).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * mmHg to kPa with one decimal, as shown with stored readings.
     */
    public static double mmHgToKpa(String mmHg) {
        // Non-numeric text throws NumberFormatException, and null throws NullPointerException; the
        // same holds for the other converters.
        return getDouble(Double.parseDouble(mmHg) * KPA_PER_MMHG, 1);
    }

    /**
     * mmHg to kPa with two decimals, as shown while measuring.
     */
    public static double mmHgToKpas(String mmHg) {
        return getDouble(Double.parseDouble(mmHg) * KPA_PER_MMHG, 2);
    }

    /**
     * kPa to mmHg, rounded to a whole number.
     */
    public static double kpaToMmHg(String kpa) {
        // For example, 16.0 kPa gives 120.0096…, rounded to 120.
        return getDouble(Double.parseDouble(kpa) / KPA_PER_MMHG, 0);
    }

    /**
     * Blood pressure level from mmHg values: 1 low (systolic below 90 or diastolic below 60), 3
     * high (systolic 140 or more or diastolic 90 or more), otherwise 2 normal.
     */
    public static int getBloodPressureLevel(String sys, String dia) {
        double systolic = Double.parseDouble(sys);
        double diastolic = Double.parseDouble(dia);
        // The high check comes first, so a reading both high and low, such as 150/55, gives 3.
        if (systolic >= 140 || diastolic >= 90) {
            return 3;
        }
        if (systolic < 90 || diastolic < 60) {
            return 1;
        }
        return 2;
    }

    public static double cToF(String celsius) {
        // For example, 36.6 °C gives 97.88, shown as 97.9 °F.
        return getDouble(Double.parseDouble(celsius) * 9 / 5 + 32, 1);
    }

    public static double fToC(String fahrenheit) {
        // For example, 98.6 °F gives 37.0 °C.
        return getDouble((Double.parseDouble(fahrenheit) - 32) * 5 / 9, 1);
    }

    /**
     * Writes the "yyyy-MM" part of a chart date in the app's language: unchanged for Chinese,
     * otherwise the short month name, e.g. "2020-05&lt;br/&gt;01" becomes "May 2020&lt;br/&gt;01".
     */
    public static String strToLanguageMonth(String date) {
        Locale locale = YankerCareApplication.getContext().getResources().getConfiguration().locale;
        // Only the language is compared, so every Chinese locale, whatever its region, keeps the
        // date unchanged.
        if (date == null || Locale.CHINESE.getLanguage().equals(locale.getLanguage())) {
            return date;
        }
        Matcher matcher = YEAR_MONTH.matcher(date);
        // find takes the first match anywhere in the text, so only the first year-month is
        // rewritten.
        if (!matcher.find()) {
            return date;
        }
        int month = Integer.parseInt(matcher.group(2));
        // This also keeps the index inside the month names. getShortMonths has 13 entries, and
        // only 0 to 11 are used.
        if (month < 1 || month > 12) {
            return date;
        }
        String monthName = new DateFormatSymbols(locale).getShortMonths()[month - 1];
        return date.substring(0, matcher.start()) + monthName + " " + matcher.group(1) + date.substring(matcher.end());
    }
}
