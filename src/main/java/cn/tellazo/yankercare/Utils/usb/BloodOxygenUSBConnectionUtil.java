/*
 * Relays the USB oximeter's connection outcomes to every attached listener, in the order they were
 * attached. Its two notify methods are package-private, so only code in this package reports
 * outcomes.
 */
package cn.tellazo.yankercare.Utils.usb;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton that forwards the USB oximeter's connection events from USBHelper to the attached
 * listeners.
 */
public class BloodOxygenUSBConnectionUtil {

    /**
     * Not synchronised, and attaching the same listener twice makes it hear each event twice.
     * detach removes one occurrence; isAdd lets callers check before attaching.
     */
    private List<USBConnectListener> mListeners = new ArrayList<>();

    private BloodOxygenUSBConnectionUtil() {
    }

    public static BloodOxygenUSBConnectionUtil getInstance() {
        return ConnectionUtilHolder.CONNECTION_UTIL;
    }

    public void attach(USBConnectListener listener) {
        mListeners.add(listener);
    }

    public void detach(USBConnectListener listener) {
        mListeners.remove(listener);
    }

    public boolean isAdd(USBConnectListener listener) {
        return mListeners.contains(listener);
    }

    /**
     * Listeners must not attach or detach from within a callback, because the for-each iterator
     * would throw ConcurrentModificationException.
     */
    void onConnectSuccess(UsbDevice usbDevice, UsbManager usbManager) {
        for (USBConnectListener listener : mListeners) {
            if (listener != null) {
                listener.onConnectSuccess(usbDevice, usbManager);
            }
        }
    }

    void onFail(String tip) {
        for (USBConnectListener listener : mListeners) {
            if (listener != null) {
                listener.onFail(tip);
            }
        }
    }

    private static class ConnectionUtilHolder {
        private static final BloodOxygenUSBConnectionUtil CONNECTION_UTIL = new BloodOxygenUSBConnectionUtil();
    }
}
