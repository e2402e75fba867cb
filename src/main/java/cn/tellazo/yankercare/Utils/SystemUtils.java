/*
 * Identifies the device vendor and reads Android system properties. Each brand check uppercases
 * Build.BRAND and compares it with one fixed name. getMIUIVersion checks Build.MANUFACTURER and
 * then calls getSystemProperty, which runs the getprop command and returns the first line it
 * prints.
 */
package cn.tellazo.yankercare.Utils;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class SystemUtils {

    private static final String TAG = "SystemUtils";

    public static String getDeviceBrand() {
        return android.os.Build.BRAND;
    }

    public static boolean isMIUI() {
        // Either of two brands counts here, so a device branded MEITU also reports true.
        return getDeviceBrand().toUpperCase().equals("XIAOMI") || getDeviceBrand().toUpperCase().equals("MEITU");
    }

    public static boolean isHW() {
        return getDeviceBrand().toUpperCase().equals("HUAWEI");
    }

    public static boolean isHONOR() {
        return getDeviceBrand().toUpperCase().equals("HONOR");
    }

    public static boolean isMEIZU() {
        return getDeviceBrand().toUpperCase().equals("MEIZU");
    }

    public static boolean isOPPO() {
        return getDeviceBrand().toUpperCase().equals("OPPO");
    }

    public static boolean isVIVO() {
        return getDeviceBrand().toUpperCase().equals("VIVO");
    }

    public static boolean isSAMSUNG() {
        return getDeviceBrand().toUpperCase().equals("SAMSUNG");
    }

    public static boolean isNOKIA() {
        return getDeviceBrand().toUpperCase().equals("NOKIA");
    }

    public static String getMIUIVersion() {
        String MANUFACTURER = Build.MANUFACTURER;
        String MODEL = Build.MODEL;

        // This comparison is exact and case-sensitive, unlike the brand checks, so a manufacturer
        // reported as "XIAOMI" gets the empty string.
        if (!TextUtils.isEmpty(MANUFACTURER) && MANUFACTURER.equals("Xiaomi")) {
            return getSystemProperty("ro.miui.ui.version.name");
        }
        return "";
    }

    public static String getSystemProperty(String propName) {
        String line;
        BufferedReader bufferedReader = null;
        try {
            // readLine gives null when getprop prints nothing, so an unset property also ends as
            // null.
            Process process = Runtime.getRuntime().exec("getprop " + propName);
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            line = bufferedReader.readLine();
            bufferedReader.close();
        } catch (IOException e) {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e1) {
                    // ignored
                }
            }
            // On an I/O failure the method returns null, not an empty string.
            return null;
        } catch (Throwable th) {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e1) {
                    // ignored
                }
            }
            // Other errors propagate after the reader is closed.
            throw th;
        }
        // The reader was already closed inside the try, and closing a BufferedReader again has no
        // effect, so this second close is harmless.
        try {
            bufferedReader.close();
        } catch (IOException e) {
            // ignored
        }
        return line;
    }
}
