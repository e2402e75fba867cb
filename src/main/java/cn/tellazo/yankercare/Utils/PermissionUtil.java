package cn.tellazo.yankercare.Utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import cn.tellazo.base.utils.SPUtils;

/**
 * Opens the system screens where the user allows notifications and auto-start. No API tells
 * whether auto-start is allowed, so it counts as allowed once the user has been sent there.
 */
public class PermissionUtil {
    private static final String AUTO_START_UP = "auto_start_up";

    public static void toOpenNotification(Activity activity) {
        Intent intent = new Intent();
        // Android 8 and later open the app's own notification page. Earlier versions lack that
        // action and get the app details page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        activity.startActivity(intent);
    }

    public static boolean isAutoStartUpPermission() {
        // False until oponAutoStartUp has been called. Nothing in this class clears the flag.
        return SPUtils.getInstance().getBoolean(AUTO_START_UP, false);
    }

    public static void gotoAutoStartUpSettings(Activity activity) {
        // There is no standard auto-start screen, so the app details page is opened.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    public static void oponAutoStartUp() {
        SPUtils.getInstance().put(AUTO_START_UP, true);
    }
}
