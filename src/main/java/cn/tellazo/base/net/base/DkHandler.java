package cn.tellazo.base.net.base;

import android.os.Handler;
import android.os.Looper;

public class DkHandler {

    /**
     * Bound to the looper of the thread that first loads this class, which is usually the main
     * thread; loading it on a thread with no looper makes Handler throw.
     */
    public static final Handler mHandler = new Handler(Looper.myLooper());

    /**
     * Runs r on the handler's thread; returns false if the looper is exiting.
     */
    public static boolean post(Runnable r) {
        return mHandler.post(r);
    }

    /**
     * Posts a Runnable to run on the handler's thread, at the specified uptimeMillis. See Handler.postAtTime(java.lang.Runnable, long).
     *
     * @param r            The Runnable that will be executed.
     * @param uptimeMillis The time to execute the Runnable at, as a SystemClock.uptimeMillis() time value
     * @return boolean	Returns true if the Runnable was successfully placed in to the message queue. Returns false on failure, usually because the looper processing the message queue is exiting.
     */
    public static boolean postAtTime(Runnable r, long uptimeMillis) {
        return mHandler.postAtTime(r, uptimeMillis);
    }

    /**
     * Posts a Runnable to run on the handler's thread, at the specified uptimeMillis.
     * See Handler.postAtTime(java.lang.Runnable, Object, long).
     *
     * @param r            The Runnable that will be executed.
     * @param token        The token to execute the Runnable.
     * @param uptimeMillis The time to execute the Runnable at, as a SystemClock.uptimeMillis() time value
     * @return boolean	Returns true if the Runnable was successfully placed in to the message queue. Returns false on failure, usually because the looper processing the message queue is exiting.
     */
    public static boolean postAtTime(Runnable r, Object token, long uptimeMillis) {
        return mHandler.postAtTime(r, token, uptimeMillis);
    }

    /**
     * Posts a Runnable to run on the handler's thread, after the given delay. See Handler.postDelayed(java.lang.Runnable, long).
     *
     * @param r           The Runnable that will be executed.
     * @param delayMillis The delay (in milliseconds) until the Runnable will be executed.
     * @return boolean	Returns true if the Runnable was successfully placed in to the message queue. Returns false on failure, usually because the looper processing the message queue is exiting. Note that a result of true does not mean the Runnable will be processed -- if the looper is quit before the delivery time of the message occurs then the message will be dropped.
     */
    public static boolean postDelayed(Runnable r, long delayMillis) {
        return mHandler.postDelayed(r, delayMillis);
    }

    /**
     * Remove any pending posts of Runnable r that are in the message queue.
     *
     * @param r The Runnable that will be executed.
     */
    public static void removeCallbacks(Runnable r) {
        mHandler.removeCallbacks(r);
    }

    /**
     * Remove any pending posts of Runnable r with Object token that are in the message queue. If token is null, all callbacks will be removed.
     *
     * @param r     The Runnable that will be executed.
     * @param token The token to execute the Runnable.
     */
    public static void removeCallbacks(Runnable r, Object token) {
        mHandler.removeCallbacks(r, token);
    }

    /**
     * A null token removes every pending callback and message on this shared handler, including
     * ones posted by other callers.
     */
    public static void removeCallbacksAndMessages(final Object token) {
        mHandler.removeCallbacksAndMessages(token);
    }
}
