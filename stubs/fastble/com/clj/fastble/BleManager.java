// Stand-in for FastBle (com.clj.fastble): scan, connect, notify and indicate on Android's own Bluetooth LE API,
// written from the app's callers. Every callback is delivered on the main thread.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleIndicateCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class BleManager {

    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private static final BleManager INSTANCE = new BleManager();

    private Context context;
    private BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder().build();
    private long connectOverTime = 10000;
    private Scan currentScan;
    private final Map<String, Connection> connections = new LinkedHashMap<>();

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        context = app;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRuleConfig = config;
    }

    public BleManager setConnectOverTime(long time) {
        connectOverTime = time;
        return this;
    }

    public void scan(final BleScanCallback callback) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (currentScan != null) {
                    currentScan.finish();
                }
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                BluetoothLeScanner scanner = adapter != null && adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
                if (scanner == null) {
                    callback.onScanStarted(false);
                    return;
                }
                Scan scan = new Scan(scanner, scanRuleConfig, callback);
                currentScan = scan;
                callback.onScanStarted(true);
                scan.start();
            }
        });
    }

    public void cancelScan() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (currentScan != null) {
                    currentScan.finish();
                }
            }
        });
    }

    /**
     * A malformed address ends in onConnectFail here, while Android's getRemoteDevice throws
     * IllegalArgumentException when it is given one.
     */
    public void connect(String mac, BleGattCallback callback) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter != null && BluetoothAdapter.checkBluetoothAddress(mac) ? adapter.getRemoteDevice(mac) : null;
        connect(new BleDevice(device, device == null ? null : deviceName(device)), callback);
    }

    /**
     * In this stub, connect returns nothing and opens the link later on the main thread, while
     * FastBle's connect returns the BluetoothGatt it opened.
     */
    public void connect(final BleDevice bleDevice, final BleGattCallback callback) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                BluetoothDevice device = bleDevice == null ? null : bleDevice.getDevice();
                callback.onStartConnect();
                if (device == null) {
                    callback.onConnectFail(bleDevice, new BleException("Bluetooth device not available"));
                    return;
                }
                String key = key(bleDevice.getMac());
                Connection existing;
                synchronized (connections) {
                    existing = connections.get(key);
                }
                if (existing != null && existing.state == BluetoothProfile.STATE_CONNECTED) {
                    existing.callback = callback;
                    callback.onConnectSuccess(existing.bleDevice, existing.gatt, BluetoothGatt.GATT_SUCCESS);
                    return;
                }
                if (existing != null) {
                    existing.abandon();
                }
                Connection connection = new Connection(bleDevice, callback);
                synchronized (connections) {
                    connections.put(key, connection);
                }
                connection.start(device);
            }
        });
    }

    public void disconnect(final BleDevice bleDevice) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Connection connection = bleDevice == null ? null : find(bleDevice.getMac());
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
    }

    public void disconnectAllDevice() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                List<Connection> all;
                synchronized (connections) {
                    all = new ArrayList<>(connections.values());
                }
                for (Connection connection : all) {
                    connection.disconnect();
                }
            }
        });
    }

    public boolean isConnected(BleDevice bleDevice) {
        return bleDevice != null && isConnected(bleDevice.getMac());
    }

    public boolean isConnected(String mac) {
        Connection connection = find(mac);
        return connection != null && connection.state == BluetoothProfile.STATE_CONNECTED;
    }

    public int getConnectState(BleDevice bleDevice) {
        Connection connection = bleDevice == null ? null : find(bleDevice.getMac());
        return connection == null ? BluetoothProfile.STATE_DISCONNECTED : connection.state;
    }

    public List<BleDevice> getAllConnectedDevice() {
        List<BleDevice> list = new ArrayList<>();
        synchronized (connections) {
            for (Connection connection : connections.values()) {
                if (connection.state == BluetoothProfile.STATE_CONNECTED) {
                    list.add(connection.bleDevice);
                }
            }
        }
        return list;
    }

    public BluetoothGatt getBluetoothGatt(BleDevice bleDevice) {
        Connection connection = bleDevice == null ? null : find(bleDevice.getMac());
        return connection == null ? null : connection.gatt;
    }

    public List<BluetoothGattService> getBluetoothGattServices(BleDevice bleDevice) {
        if (!isConnected(bleDevice)) {
            return null;
        }
        BluetoothGatt gatt = getBluetoothGatt(bleDevice);
        return gatt == null ? null : gatt.getServices();
    }

    public List<BluetoothGattCharacteristic> getBluetoothGattCharacteristics(BluetoothGattService service) {
        return service.getCharacteristics();
    }

    public void notify(final BleDevice bleDevice, final String uuidService, final String uuidNotify,
                       final BleNotifyCallback callback) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Connection connection = bleDevice == null ? null : find(bleDevice.getMac());
                if (connection == null || connection.state != BluetoothProfile.STATE_CONNECTED) {
                    callback.onNotifyFailure(new BleException("device is not connected"));
                    return;
                }
                connection.enableNotify(uuidService, uuidNotify, callback);
            }
        });
    }

    public boolean stopNotify(BleDevice bleDevice, String uuidService, String uuidNotify) {
        Connection connection = bleDevice == null ? null : find(bleDevice.getMac());
        return connection != null && connection.disableNotify(uuidService, uuidNotify);
    }

    /** As notify, for a characteristic that indicates: its descriptor is written to ask for indications. */
    public void indicate(BleDevice bleDevice, String uuidService, String uuidIndicate, final BleIndicateCallback callback) {
        notify(bleDevice, uuidService, uuidIndicate, new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
                callback.onIndicateSuccess();
            }

            @Override
            public void onNotifyFailure(BleException exception) {
                callback.onIndicateFailure(exception);
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                callback.onCharacteristicChanged(data);
            }
        });
    }

    public boolean stopIndicate(BleDevice bleDevice, String uuidService, String uuidIndicate) {
        return stopNotify(bleDevice, uuidService, uuidIndicate);
    }

    private Connection find(String mac) {
        if (mac == null) {
            return null;
        }
        synchronized (connections) {
            return connections.get(key(mac));
        }
    }

    private static String key(String mac) {
        return mac == null ? "" : mac.toUpperCase(Locale.US);
    }

    private static String deviceName(BluetoothDevice device) {
        try {
            return device.getName();
        } catch (SecurityException e) {
            return null;
        }
    }

    private static BluetoothGattCharacteristic findCharacteristic(BluetoothGatt gatt, String uuidService, String uuidChar) {
        try {
            BluetoothGattService service = gatt.getService(UUID.fromString(uuidService));
            return service == null ? null : service.getCharacteristic(UUID.fromString(uuidChar));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    private final class Scan extends ScanCallback {

        private final BluetoothLeScanner scanner;
        private final BleScanRuleConfig config;
        private final BleScanCallback callback;
        private final Map<String, BleDevice> found = new LinkedHashMap<>();
        private final Handler handler = new Handler(Looper.getMainLooper());
        private boolean finished;
        private final Runnable timeout = new Runnable() {
            @Override
            public void run() {
                finish();
            }
        };

        Scan(BluetoothLeScanner scanner, BleScanRuleConfig config, BleScanCallback callback) {
            this.scanner = scanner;
            this.config = config;
            this.callback = callback;
        }

        void start() {
            if (config.getScanTimeOut() > 0) {
                handler.postDelayed(timeout, config.getScanTimeOut());
            }
            try {
                ScanSettings settings = new ScanSettings.Builder()
                        .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                        .build();
                scanner.startScan(null, settings, this);
            } catch (RuntimeException e) {
                finish();
            }
        }

        void finish() {
            if (finished) {
                return;
            }
            finished = true;
            handler.removeCallbacks(timeout);
            try {
                scanner.stopScan(this);
            } catch (RuntimeException ignored) {
            }
            if (currentScan == this) {
                currentScan = null;
            }
            callback.onScanFinished(new ArrayList<>(found.values()));
        }

        @Override
        public void onScanResult(int callbackType, final ScanResult result) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    onFound(result);
                }
            });
        }

        @Override
        public void onBatchScanResults(final List<ScanResult> results) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    for (ScanResult result : results) {
                        onFound(result);
                    }
                }
            });
        }

        @Override
        public void onScanFailed(int errorCode) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }

        private void onFound(ScanResult result) {
            BluetoothDevice device = result.getDevice();
            if (finished || device == null || found.containsKey(key(device.getAddress()))) {
                return;
            }
            String name = deviceName(device);
            ScanRecord record = result.getScanRecord();
            if (name == null && record != null) {
                name = record.getDeviceName();
            }
            // Only the name rule and the timeout of the scan rule are applied here; FastBle's scan
            // also filters by the rule's service UUIDs and MAC address.
            if (!nameMatches(name)) {
                return;
            }
            BleDevice bleDevice = new BleDevice(device, name);
            found.put(key(device.getAddress()), bleDevice);
            callback.onScanning(bleDevice);
        }

        private boolean nameMatches(String name) {
            String[] names = config.getDeviceNames();
            if (names.length == 0) {
                return true;
            }
            if (name == null) {
                return false;
            }
            for (String wanted : names) {
                if (wanted == null) {
                    continue;
                }
                if (config.isFuzzyName() ? name.contains(wanted) : name.equals(wanted)) {
                    return true;
                }
            }
            return false;
        }
    }

    private final class Connection extends BluetoothGattCallback {

        final BleDevice bleDevice;
        volatile BleGattCallback callback;
        volatile BluetoothGatt gatt;
        volatile int state = BluetoothProfile.STATE_CONNECTING;
        private boolean activeDisconnect;
        private boolean finished;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Map<UUID, BleNotifyCallback> notifyCallbacks = new HashMap<>();
        private final Map<UUID, BleNotifyCallback> pendingNotify = new HashMap<>();
        private final Runnable timeout = new Runnable() {
            @Override
            public void run() {
                fail("connect timeout");
            }
        };

        Connection(BleDevice bleDevice, BleGattCallback callback) {
            this.bleDevice = bleDevice;
            this.callback = callback;
        }

        void start(BluetoothDevice device) {
            handler.postDelayed(timeout, connectOverTime);
            BluetoothGatt opened;
            try {
                opened = device.connectGatt(context, false, this, BluetoothDevice.TRANSPORT_LE);
            } catch (RuntimeException e) {
                fail("connectGatt failed: " + e.getMessage());
                return;
            }
            if (opened == null) {
                fail("connectGatt returned null");
            } else if (gatt == null) {
                gatt = opened;
            }
        }

        void disconnect() {
            if (finished) {
                return;
            }
            activeDisconnect = true;
            if (state == BluetoothProfile.STATE_CONNECTING) {
                fail("connect cancelled");
                return;
            }
            state = BluetoothProfile.STATE_DISCONNECTING;
            try {
                gatt.disconnect();
            } catch (RuntimeException ignored) {
            }
            if (!finished) {
                disconnected(BluetoothGatt.GATT_SUCCESS);
            }
        }

        void enableNotify(String uuidService, String uuidNotify, BleNotifyCallback notifyCallback) {
            BluetoothGattCharacteristic characteristic = findCharacteristic(gatt, uuidService, uuidNotify);
            if (characteristic == null) {
                notifyCallback.onNotifyFailure(new BleException("characteristic not found"));
                return;
            }
            notifyCallbacks.put(characteristic.getUuid(), notifyCallback);
            if (!setNotification(characteristic, true)) {
                notifyCallbacks.remove(characteristic.getUuid());
                notifyCallback.onNotifyFailure(new BleException("setCharacteristicNotification failed"));
                return;
            }
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
            if (descriptor == null) {
                notifyCallback.onNotifySuccess();
                return;
            }
            pendingNotify.put(characteristic.getUuid(), notifyCallback);
            // When a characteristic can both notify and indicate, this stub writes the
            // notification value even when it is reached through indicate, while FastBle's
            // indicate writes the indication value.
            boolean indicate = (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0
                    && (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0;
            descriptor.setValue(indicate ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
                    : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            boolean written;
            try {
                written = gatt.writeDescriptor(descriptor);
            } catch (RuntimeException e) {
                written = false;
            }
            if (!written && pendingNotify.remove(characteristic.getUuid()) != null) {
                notifyCallbacks.remove(characteristic.getUuid());
                notifyCallback.onNotifyFailure(new BleException("writeDescriptor failed"));
            }
        }

        boolean disableNotify(String uuidService, String uuidNotify) {
            BluetoothGatt current = gatt;
            BluetoothGattCharacteristic characteristic = current == null ? null
                    : findCharacteristic(current, uuidService, uuidNotify);
            if (characteristic == null) {
                return false;
            }
            notifyCallbacks.remove(characteristic.getUuid());
            pendingNotify.remove(characteristic.getUuid());
            if (state != BluetoothProfile.STATE_CONNECTED || !setNotification(characteristic, false)) {
                return false;
            }
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
            if (descriptor == null) {
                return true;
            }
            descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            try {
                return current.writeDescriptor(descriptor);
            } catch (RuntimeException e) {
                return false;
            }
        }

        private boolean setNotification(BluetoothGattCharacteristic characteristic, boolean enable) {
            try {
                return gatt.setCharacteristicNotification(characteristic, enable);
            } catch (RuntimeException e) {
                return false;
            }
        }

        void abandon() {
            finished = true;
            handler.removeCallbacks(timeout);
            remove();
            if (gatt != null) {
                try {
                    gatt.close();
                } catch (RuntimeException ignored) {
                }
            }
        }

        private void fail(String message) {
            if (finished) {
                return;
            }
            finished = true;
            state = BluetoothProfile.STATE_DISCONNECTED;
            handler.removeCallbacks(timeout);
            remove();
            if (gatt != null) {
                try {
                    gatt.disconnect();
                    gatt.close();
                } catch (RuntimeException ignored) {
                }
            }
            callback.onConnectFail(bleDevice, new BleException(message));
        }

        private void disconnected(int status) {
            finished = true;
            state = BluetoothProfile.STATE_DISCONNECTED;
            handler.removeCallbacks(timeout);
            remove();
            notifyCallbacks.clear();
            pendingNotify.clear();
            try {
                gatt.close();
            } catch (RuntimeException ignored) {
            }
            callback.onDisConnected(activeDisconnect, bleDevice, gatt, status);
        }

        private void remove() {
            synchronized (connections) {
                if (connections.get(key(bleDevice.getMac())) == this) {
                    connections.remove(key(bleDevice.getMac()));
                }
            }
        }

        @Override
        public void onConnectionStateChange(final BluetoothGatt g, final int status, final int newState) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    if (finished) {
                        return;
                    }
                    if (gatt == null) {
                        gatt = g;
                    }
                    if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                        if (state == BluetoothProfile.STATE_CONNECTING && !g.discoverServices()) {
                            fail("discoverServices failed");
                        }
                    } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
                        if (state == BluetoothProfile.STATE_CONNECTING) {
                            fail("connect failed, status " + status);
                        } else {
                            disconnected(status);
                        }
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt g, final int status) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    if (finished || state != BluetoothProfile.STATE_CONNECTING) {
                        return;
                    }
                    if (status != BluetoothGatt.GATT_SUCCESS) {
                        fail("discoverServices failed, status " + status);
                        return;
                    }
                    handler.removeCallbacks(timeout);
                    state = BluetoothProfile.STATE_CONNECTED;
                    callback.onConnectSuccess(bleDevice, g, status);
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, final BluetoothGattDescriptor descriptor, final int status) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    BleNotifyCallback notifyCallback = pendingNotify.remove(descriptor.getCharacteristic().getUuid());
                    if (notifyCallback == null) {
                        return;
                    }
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        notifyCallback.onNotifySuccess();
                    } else {
                        notifyCallbacks.remove(descriptor.getCharacteristic().getUuid());
                        notifyCallback.onNotifyFailure(new BleException("writeDescriptor failed, status " + status));
                    }
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
            deliver(characteristic, value);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            deliver(characteristic, characteristic.getValue());
        }

        @SuppressWarnings("deprecation")
        private void deliver(final BluetoothGattCharacteristic characteristic, byte[] value) {
            final byte[] data = value == null ? null : value.clone();
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    BleNotifyCallback notifyCallback = notifyCallbacks.get(characteristic.getUuid());
                    if (notifyCallback == null) {
                        return;
                    }
                    characteristic.setValue(data);
                    BluetoothGatt current = gatt;
                    BluetoothGattService service = characteristic.getService();
                    if (current != null && service != null) {
                        BluetoothGattCharacteristic known = findCharacteristic(current,
                                service.getUuid().toString(), characteristic.getUuid().toString());
                        if (known != null && known != characteristic) {
                            known.setValue(data);
                        }
                    }
                    notifyCallback.onCharacteristicChanged(data);
                }
            });
        }
    }
}
