/*
 * Tracks activities through lifecycle callbacks. Creation appends an activity to a list and makes
 * it the top, and resuming makes it the top. Destruction removes it and, if it was the top, falls
 * back to the last one still listed. exitToLogin walks a copy of that list to finish every
 * activity that is not the login screen.
 */
package cn.tellazo.base.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import cn.tellazo.yankercare.activity.login.LoginActivity;

/**
 * Keeps the list of live activities and the one in front. The application registers
 * LIFECYCLE_CALLBACKS so both stay current.
 */
public class ActivityUtils {
    /**
     * The activity most recently created or resumed that is still alive; null before the first.
     */
    public static WeakReference<Activity> sTopActivityWeakRef;

    /**
     * Kept in creation order; each activity stays referenced here until onActivityDestroyed
     * removes it.
     */
    private static final List<Activity> sActivities = new ArrayList<>();

    public static final Application.ActivityLifecycleCallbacks LIFECYCLE_CALLBACKS = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            sActivities.add(activity);
            sTopActivityWeakRef = new WeakReference<>(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            sTopActivityWeakRef = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            sActivities.remove(activity);
            if (sTopActivityWeakRef != null && sTopActivityWeakRef.get() == activity) {
                // Example: with A, B and C created and C destroyed while on top, B becomes the
                // top, because it is the last in creation order, not because it was the last
                // resumed.
                sTopActivityWeakRef = sActivities.isEmpty() ? null
                        : new WeakReference<>(sActivities.get(sActivities.size() - 1));
            }
        }
    };

    private ActivityUtils() {
    }

    /**
     * Finishes every activity except the login screen.
     */
    public static void exitToLogin() {
        // Loops over a copy so that removals made by onActivityDestroyed cannot disturb the
        // iteration.
        for (Activity activity : new ArrayList<>(sActivities)) {
            if (!(activity instanceof LoginActivity)) {
                activity.finish();
            }
        }
    }
}
