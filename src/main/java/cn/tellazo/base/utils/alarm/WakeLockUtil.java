package cn.tellazo.base.utils.alarm;

import android.content.Context;
import android.os.PowerManager;

/**
 * Keeps the CPU awake for a short while after an alarm, so its notification gets posted.
 */
public class WakeLockUtil {
    private static final long TIMEOUT_MILLIS = 60 * 1000L;
    private static WakeLockUtil sInstance;
    private PowerManager.WakeLock mWakeLock;

    private WakeLockUtil() {
    }

    public static synchronized WakeLockUtil getInstance() {
        if (sInstance == null) {
            sInstance = new WakeLockUtil();
        }
        return sInstance;
    }

    /**
     * Acquires a partial wake lock that releases itself after one minute.
     */
    public void acquireWakeLock(Context context) {
        // The lock is created once and reused. Each call acquires again with its own one-minute
        // timeout, so it stays held until the last of those timeouts runs out.
        if (mWakeLock == null) {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            mWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "yankercare:alarm");
        }
        mWakeLock.acquire(TIMEOUT_MILLIS);
    }
}
