/*
 * Holds at most one open oximeter: the device, the connection, the claimed interface, its IN
 * endpoint, the queued request and the read thread. open fills these fields, and close clears
 * them. A broadcast receiver, registered once in the constructor, finishes the access request and
 * tears the connection down when that device is unplugged. Every outcome also reaches
 * BloodOxygenUSBConnectionUtil's listeners, so callers can use either the return code or the
 * callbacks. A later connection to another device closes the current one first.
 */
package cn.tellazo.yankercare.Utils.usb;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.hardware.usb.UsbRequest;
import android.os.Build;

import cn.tellazo.yankercare.R;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * The USB oximeter. connection opens the attached device with the given vendor and product id,
 * asking the user for access first when needed, and reports to BloodOxygenUSBConnectionUtil's
 * listeners. startReading then reads the device's IN endpoint on a thread of its own and hands
 * every packet to the listener on that thread, as two-digit hex bytes separated by spaces
 * ("01 00 00 00 00 62 00 48 ...").
 */
public class USBHelper {
    /**
     * Non-negative means open; each negative code names the step that failed.
     */
    public static final int CONNECTED = 0;
    public static final int NOT_FOUND = -1;
    public static final int NO_PERMISSION = -2;
    public static final int OPEN_FAILED = -3;

    /**
     * Sent only to this app's own package and received by a non-exported receiver, so only the
     * system's answer to requestPermission arrives here.
     */
    private static final String ACTION_USB_PERMISSION = "cn.tellazo.yankercare.USB_PERMISSION";

    private static USBHelper sInstance;

    /**
     * The application context is kept, so the singleton holds no activity alive.
     */
    private final Context mContext;
    private final UsbManager mUsbManager;
    private UsbDevice mUsbDevice;
    private UsbDeviceConnection mConnection;
    private UsbInterface mInterface;
    private UsbEndpoint mInEndpoint;
    private UsbRequest mRequest;
    private Thread mReadThread;
    /**
     * Volatile, because the read thread reads it while the main thread replaces it or clears it in
     * close.
     */
    private volatile OnResultDataListener mListener;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The permission broadcast and the detach broadcast both carry the device in this
            // extra.
            UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            if (ACTION_USB_PERMISSION.equals(intent.getAction())) {
                if (device != null && intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                    // Once access is granted, the device is opened as connection would have done;
                    // open reports success or failure to the listeners.
                    open(device);
                } else {
                    BloodOxygenUSBConnectionUtil.getInstance().onFail(mContext.getString(R.string.USB_device_unavailable));
                }
            } else if (device != null && mUsbDevice != null && device.getDeviceName().equals(mUsbDevice.getDeviceName())) {
                close();
                BloodOxygenUSBConnectionUtil.getInstance().onFail(mContext.getString(R.string.USB_device_not_found));
            }
        }
    };

    private USBHelper(Context context) {
        mContext = context.getApplicationContext();
        mUsbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        // From Android 13, a dynamically registered receiver must state whether it is exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mReceiver, filter);
        }
    }

    public static synchronized USBHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new USBHelper(context);
        }
        return sInstance;
    }

    public List<UsbDevice> getUsbDevices() {
        return new ArrayList<>(mUsbManager.getDeviceList().values());
    }

    /**
     * Returns CONNECTED when the device is open, also when it already was. Without access yet the
     * user is asked and NO_PERMISSION returned; the listeners hear the outcome later.
     */
    public int connection(int vendorId, int productId) {
        // The first device with matching vendor and product ids is used.
        UsbDevice device = null;
        for (UsbDevice usbDevice : getUsbDevices()) {
            if (usbDevice.getVendorId() == vendorId && usbDevice.getProductId() == productId) {
                device = usbDevice;
                break;
            }
        }
        if (device == null) {
            BloodOxygenUSBConnectionUtil.getInstance().onFail(mContext.getString(R.string.USB_device_not_found));
            return NOT_FOUND;
        }
        // The device is already open: success is reported again and nothing is reopened.
        if (mConnection != null && device.getDeviceName().equals(mUsbDevice.getDeviceName())) {
            BloodOxygenUSBConnectionUtil.getInstance().onConnectSuccess(mUsbDevice, mUsbManager);
            return CONNECTED;
        }
        if (!mUsbManager.hasPermission(device)) {
            Intent intent = new Intent(ACTION_USB_PERMISSION).setPackage(mContext.getPackageName());
            // From Android 12 the PendingIntent must be mutable, because the system adds the
            // device and the grant result as extras.
            int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
            mUsbManager.requestPermission(device, PendingIntent.getBroadcast(mContext, 0, intent, flags));
            return NO_PERMISSION;
        }
        return open(device);
    }

    private int open(UsbDevice device) {
        // Any previous device is released first; if the open then fails, all fields stay null.
        close();
        UsbInterface usbInterface = null;
        UsbEndpoint inEndpoint = null;
        // Scans the interfaces in order and takes the first IN endpoint of bulk or interrupt type.
        // The outer loop stops as soon as one is found.
        for (int i = 0; i < device.getInterfaceCount() && inEndpoint == null; i++) {
            UsbInterface candidate = device.getInterface(i);
            for (int j = 0; j < candidate.getEndpointCount(); j++) {
                UsbEndpoint endpoint = candidate.getEndpoint(j);
                if (endpoint.getDirection() == UsbConstants.USB_DIR_IN
                        && (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK
                        || endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_INT)) {
                    usbInterface = candidate;
                    inEndpoint = endpoint;
                    break;
                }
            }
        }
        // Without such an endpoint the device is not even opened, and the call fails as
        // unavailable.
        UsbDeviceConnection connection = inEndpoint == null ? null : mUsbManager.openDevice(device);
        // Claiming with force detaches any kernel driver from the interface. A connection that
        // cannot claim it is closed again, so it is not left open.
        if (connection == null || !connection.claimInterface(usbInterface, true)) {
            if (connection != null) {
                connection.close();
            }
            BloodOxygenUSBConnectionUtil.getInstance().onFail(mContext.getString(R.string.USB_device_unavailable));
            return OPEN_FAILED;
        }
        // The fields are set only after the claim succeeds, so mConnection != null always means
        // the device is fully open.
        mUsbDevice = device;
        mConnection = connection;
        mInterface = usbInterface;
        mInEndpoint = inEndpoint;
        BloodOxygenUSBConnectionUtil.getInstance().onConnectSuccess(device, mUsbManager);
        return CONNECTED;
    }

    /**
     * Reading starts once per opened device; a later call only replaces the listener.
     */
    public void startReading(OnResultDataListener listener) {
        mListener = listener;
        // Without an open device nothing starts, but the listener is still stored. close clears
        // it, so after a reconnect startReading must be called again.
        if (mConnection == null || mReadThread != null) {
            return;
        }
        final UsbRequest request = new UsbRequest();
        // When the request cannot be bound to the endpoint, reading never starts and no callback
        // reports it.
        if (!request.initialize(mConnection, mInEndpoint)) {
            request.close();
            return;
        }
        // The thread works on its own copies of the connection and request, so close nulling the
        // fields cannot affect it mid-loop.
        final UsbDeviceConnection connection = mConnection;
        final int packetSize = mInEndpoint.getMaxPacketSize();
        mRequest = request;
        mReadThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!Thread.currentThread().isInterrupted()) {
                    // A fresh buffer of one maximum packet per read, so a packet handed on is
                    // never overwritten by the next read.
                    ByteBuffer buffer = ByteBuffer.allocate(packetSize);
                    try {
                        // The loop ends when queueing fails, when the wait returns anything other
                        // than this request, or when either call throws, as after close.
                        if (!request.queue(buffer) || connection.requestWait() != request) {
                            return;
                        }
                    } catch (RuntimeException e) {
                        return;
                    }
                    // Read once into a local, so a concurrent close cannot null the listener
                    // between the check and the call.
                    OnResultDataListener current = mListener;
                    // The buffer's position is the number of bytes received; empty transfers are
                    // dropped.
                    if (buffer.position() > 0 && current != null) {
                        current.onResultData(toHex(buffer.array(), buffer.position()));
                    }
                }
            }
        }, "USBHelper-read");
        mReadThread.start();
    }

    /**
     * Interrupting first, then cancelling the request, lets a blocked wait return, after which the
     * loop sees the interrupt. The interface is released before the connection closes.
     */
    public void close() {
        mListener = null;
        if (mReadThread != null) {
            mReadThread.interrupt();
            mReadThread = null;
        }
        if (mRequest != null) {
            mRequest.cancel();
        }
        if (mConnection != null) {
            mConnection.releaseInterface(mInterface);
            mConnection.close();
            mConnection = null;
        }
        // The request is closed only after the connection, as its own step.
        if (mRequest != null) {
            mRequest.close();
            mRequest = null;
        }
        mUsbDevice = null;
        mInterface = null;
        mInEndpoint = null;
    }

    /**
     * Only the first length bytes are converted, e.g. {0x01, 0x62} gives "01 62". The mask turns a
     * negative byte such as (byte) 0xC8 into 200, so it prints as "C8".
     */
    private static String toHex(byte[] bytes, int length) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            if (i > 0) {
                builder.append(' ');
            }
            builder.append(String.format("%02X", bytes[i] & 0xff));
        }
        return builder.toString();
    }

    public interface OnResultDataListener {
        void onResultData(String result);
    }
}
