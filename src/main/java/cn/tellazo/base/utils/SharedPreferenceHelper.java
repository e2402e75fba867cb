/*
 * Static pass-throughs to the SPUtils singleton's string getter and putter, so lookups share its
 * empty-string result for absent keys.
 */
package cn.tellazo.base.utils;

/**
 * Static string access to the SPUtils file.
 */
public class SharedPreferenceHelper {

    private SharedPreferenceHelper() {
    }

    public static String getSharedPreferences(String key) {
        return SPUtils.getInstance().getString(key);
    }

    public static void saveSharedPreferences(String key, String value) {
        SPUtils.getInstance().put(key, value);
    }
}
