/*
 * Switches Bluetooth on and gets the BLE scan permissions through one shared instance. Both
 * openBlue variants first call needsEnabling, which answers at once when nothing needs asking.
 * Otherwise they start the system enable dialog from the given activity or fragment. scanBlue
 * hands the permission request to a PermissionFragment added under a fixed tag. That fragment
 * removes itself when the answer arrives and turns the grant count into one of three callbacks.
 */
package cn.tellazo.yankercare.Utils;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Bluetooth switch and scan permissions. openBlue asks the system to switch Bluetooth on when it
 * is off, with the caller's request code, so the answer reaches the caller's onActivityResult.
 * scanBlue asks for the permissions a BLE scan needs and reports the outcome.
 */
public class BluUtils {
    /**
     * scanBlue looks the pending fragment up by this tag, so at most one permission request is in
     * flight per activity.
     */
    private static final String PERMISSION_FRAGMENT_TAG = "BluUtils.permissions";
    /**
     * The fragment compares the incoming request code with this one; fragment request codes must
     * fit in 16 bits.
     */
    private static final int PERMISSION_REQUEST_CODE = 0x0b1e;

    private BluUtils() {
    }

    /**
     * The holder class is loaded on the first call, which creates the single instance lazily
     * without locking.
     */
    public static BluUtils getInstance() {
        return BluUtilsHolder.BLU_UTILS;
    }

    /**
     * A device without a Bluetooth adapter counts as not open.
     */
    public boolean isOpen() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * The callback hears only the immediate outcomes: no adapter, already on, or the dialog could
     * not be started. The user's answer reaches the activity's onActivityResult under requestCode.
     */
    public void openBlue(Context context, BlueResuleInterface callback, int requestCode) {
        if (!needsEnabling(callback)) {
            return;
        }
        // Only an Activity can start the dialog for a result, so any other context fails at once.
        if (!(context instanceof Activity)) {
            callback.onOpenBlueFailed();
            return;
        }
        // A missing Bluetooth permission surfaces here as SecurityException and becomes
        // onOpenBlueFailed.
        try {
            ((Activity) context).startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), requestCode);
        } catch (SecurityException e) {
            callback.onOpenBlueFailed();
        }
    }

    /**
     * The answer goes to this fragment's onActivityResult. IllegalStateException is caught because
     * a fragment not attached to an activity cannot start one.
     */
    public void openBlue(Fragment fragment, BlueResuleInterface callback, int requestCode) {
        if (!needsEnabling(callback)) {
            return;
        }
        try {
            fragment.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), requestCode);
        } catch (SecurityException | IllegalStateException e) {
            callback.onOpenBlueFailed();
        }
    }

    /**
     * Answers at once when there is no adapter or it is already on; true means it must be asked
     * for.
     */
    private boolean needsEnabling(BlueResuleInterface callback) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            callback.onNoSupport();
            return false;
        }
        if (adapter.isEnabled()) {
            callback.onOpenBlueSuccess();
            return false;
        }
        return true;
    }

    /**
     * Granted permissions answer at once. Missing ones are requested through a headless fragment
     * of the calling activity; while such a request is pending, further calls are ignored.
     */
    public void scanBlue(Context context, BlueResuleInterface callback) {
        // Only the missing permissions are collected, so the request asks for just those.
        List<String> missing = new ArrayList<>();
        for (String permission : scanPermissions()) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onAllGranted();
            return;
        }
        // A FragmentActivity is needed to host the headless fragment; with any other context,
        // missing permissions count as denied.
        if (!(context instanceof FragmentActivity)) {
            callback.onDenied();
            return;
        }
        FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
        // After the state is saved, no fragment may be committed. In that case, or while a request
        // is pending, the call returns with no callback at all.
        if (manager.isStateSaved() || manager.findFragmentByTag(PERMISSION_FRAGMENT_TAG) != null) {
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.callback = callback;
        // commitNow attaches the fragment synchronously; requestPermissions on a detached fragment
        // would throw.
        manager.beginTransaction().add(fragment, PERMISSION_FRAGMENT_TAG).commitNow();
        fragment.requestPermissions(missing.toArray(new String[0]), PERMISSION_REQUEST_CODE);
    }

    /**
     * Android 12 and later ask for the Bluetooth scan and connect permissions; earlier versions
     * need location permission to scan for BLE devices.
     */
    private static String[] scanPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
        }
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    }

    public static class PermissionFragment extends Fragment {
        /**
         * Held only in this field, so a fragment created without going through scanBlue has no
         * callback.
         */
        private BlueResuleInterface callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // The fragment removes itself before anything else, so the tag is free for the next
            // scanBlue call. State loss is allowed because the answer may arrive after the
            // activity saved its state.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // A foreign request code or an unset callback ends here, with the fragment already
            // removed.
            if (requestCode != PERMISSION_REQUEST_CODE || callback == null) {
                return;
            }
            int granted = 0;
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_GRANTED) {
                    granted++;
                }
            }
            // For example, two results with one granted give onPartGranted. An empty array, as
            // when the request is interrupted, counts as granted 0 and gives onDenied.
            if (grantResults.length > 0 && granted == grantResults.length) {
                callback.onAllGranted();
            } else if (granted > 0) {
                callback.onPartGranted();
            } else {
                callback.onDenied();
            }
        }
    }

    /**
     * Holder idiom: the JVM initialises this class, and so the instance, exactly once on first
     * access.
     */
    private static class BluUtilsHolder {
        private static final BluUtils BLU_UTILS = new BluUtils();
    }
}
