package cn.tellazo.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.tellazo.yankercare.YankerCareApplication;

/**
 * Key-value store of the app. SharedPreferenceHelper reads and writes the same file, so a key
 * written through one is seen by the other.
 */
public class SPUtils {
    /**
     * Shared with SharedPreferenceHelper. Renaming it leaves earlier stored values behind.
     */
    static final String FILE_NAME = "yankercare_sp";

    private static SPUtils sInstance;
    private final SharedPreferences mSp;

    private SPUtils() {
        mSp = YankerCareApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * synchronized so concurrent first calls create one instance.
     * YankerCareApplication.getContext() must be set before the first call.
     */
    public static synchronized SPUtils getInstance() {
        if (sInstance == null) {
            sInstance = new SPUtils();
        }
        return sInstance;
    }

    /**
     * A missing key reads as "".
     */
    public String getString(String key) {
        // Callers can't tell a missing key from a stored "".
        return mSp.getString(key, "");
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mSp.getBoolean(key, defValue);
    }

    public void put(String key, String value) {
        // apply writes to disk asynchronously; the new value can be read back at once.
        mSp.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        mSp.edit().putBoolean(key, value).apply();
    }
}
