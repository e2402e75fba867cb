package cn.tellazo.yankercare.Utils.usb;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

/**
 * Listener of BloodOxygenUSBConnectionUtil: the oximeter was opened, or could not be reached.
 */
public interface USBConnectListener {

    void onConnectSuccess(UsbDevice usbDevice, UsbManager usbManager);

    /**
     * tip is a localized string taken from resources, ready to show.
     */
    void onFail(String tip);
}
