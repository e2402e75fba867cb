/*
 * Keeps one process-wide list of connection listeners and relays the events of each FastBle
 * connection attempt to them, using each listener's equipment record to match it to a device.
 * Listeners join with attach and leave with detach. Either connect overload then starts a
 * connection on the shared BleManager and forwards the start, failure, success and disconnect
 * events. The start event goes to every listener, and a listener whose entity's bluetooth_id
 * equals the device address first has that entity marked as connecting. The other three events
 * reach only listeners whose bluetooth_id equals the reported device's MAC.
 */
package cn.tellazo.base.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;

import cn.tellazo.base.utils.ToastUtils;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用蓝牙连接工具类
 */
public class CommonBleConnectionUtil implements BluetoothSubject {
    /**
     * Listeners in attach order; the list may hold null and duplicate entries. Every non-null
     * entry must be a CommonBleGattCallback, because each dispatch loop casts to that type and any
     * other BluetoothGattCallback throws ClassCastException. The loops iterate this list directly,
     * so attaching or detaching from inside a dispatched callback can throw
     * ConcurrentModificationException.
     */
    private List<BluetoothGattCallback> mBluetoothGattCallbacks = new ArrayList<>();

    //为单例添加私有构造函数
    private CommonBleConnectionUtil() {

    }

    //只有使用时才会被装载，从而实现了延迟加载
    private static class BluetoothConnectUtilHolder {
        //在静态内部类中实例化外部类
        private static final CommonBleConnectionUtil BLUETOOTH_CONNECT_UTIL = new CommonBleConnectionUtil();
    }

    //调用获取静态内部类中的静态对象
    public static CommonBleConnectionUtil getInstance() {
        // The JVM guards class initialisation, so concurrent first calls still get one shared
        // instance.
        return BluetoothConnectUtilHolder.BLUETOOTH_CONNECT_UTIL;
    }

    @Override
    public void attach(BluetoothGattCallback callback) {
        // There is no duplicate check, so a callback attached twice receives each event twice;
        // callers can check isAdd first.
        mBluetoothGattCallbacks.add(callback);
    }

    @Override
    public void detach(BluetoothGattCallback callback) {
        // Removes only the first equal entry, so a callback attached twice stays registered once
        // after one detach; an absent callback is ignored.
        mBluetoothGattCallbacks.remove(callback);
    }

    public boolean isAdd(BluetoothGattCallback callback) {
        // Uses the callback's equals, which is reference identity unless a subclass overrides it.
        return mBluetoothGattCallbacks.contains(callback);
    }

    public void connect(BleDevice bleDevice) {
        // Sets no timeout, so the connection uses whatever value the shared BleManager holds,
        // which an earlier connect by address may have set to 6000 or 10000.
        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                // onStartConnect receives no device, so matching uses the captured bleDevice
                // argument of connect.
                for (BluetoothGattCallback bluetoothGattCallback : mBluetoothGattCallbacks) {
                    if (bluetoothGattCallback != null) {
                        final CommonBleGattCallback commonBleGattCallback = (CommonBleGattCallback) bluetoothGattCallback;
                        // The comparison is an exact string match, so an entity holding
                        // "AA:BB:CC:DD:EE:FF" does not match a device reporting
                        // "aa:bb:cc:dd:ee:ff".
                        if (commonBleGattCallback.getEquipmentEntity() != null
                                && commonBleGattCallback.getEquipmentEntity().bluetooth_id.equals(bleDevice.getMac())) {
                            //当前正在连接中
                            commonBleGattCallback.getEquipmentEntity().connectStatusCode = 1;
                            // Clears the entity's stored device while it connects; the
                            // connect-by-address overload leaves it in place.
                            commonBleGattCallback.getEquipmentEntity().bleDevice = null;
                        }
                        // Called for every non-null listener, matched or not, unlike the three
                        // events below.
                        commonBleGattCallback.onStartConnect();
                    }
                }
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                // Here the callback's own bleDevice parameter shadows the connect argument, so
                // matching uses the device that FastBle reports.
                for (BluetoothGattCallback bluetoothGattCallback : mBluetoothGattCallbacks) {
                    if (bluetoothGattCallback != null) {
                        final CommonBleGattCallback commonBleGattCallback = (CommonBleGattCallback) bluetoothGattCallback;
                        if (commonBleGattCallback.getEquipmentEntity() != null
                                && commonBleGattCallback.getEquipmentEntity().bluetooth_id.equals(bleDevice.getMac())) {
                            // connectStatusCode is not changed on failure, so any status update is
                            // left to the listener.
                            commonBleGattCallback.onConnectFail(bleDevice, exception);
                        }
                    }
                }
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                for (BluetoothGattCallback bluetoothGattCallback : mBluetoothGattCallbacks) {
                    if (bluetoothGattCallback != null) {
                        final CommonBleGattCallback commonBleGattCallback = (CommonBleGattCallback) bluetoothGattCallback;
                        if (commonBleGattCallback.getEquipmentEntity() != null
                                && commonBleGattCallback.getEquipmentEntity().bluetooth_id.equals(bleDevice.getMac())) {
                            commonBleGattCallback.onConnectSuccess(bleDevice, gatt, status);
                        }
                    }
                }

            }

            @Override
            public void onDisConnected(final boolean isActiveDisConnected, final BleDevice bleDevice, BluetoothGatt gatt, final int status) {
                for (BluetoothGattCallback bluetoothGattCallback : mBluetoothGattCallbacks) {
                    if (bluetoothGattCallback != null) {
                        final CommonBleGattCallback commonBleGattCallback = (CommonBleGattCallback) bluetoothGattCallback;
                        if (commonBleGattCallback.getEquipmentEntity() != null
                                && commonBleGattCallback.getEquipmentEntity().bluetooth_id.equals(bleDevice.getMac())) {
                            commonBleGattCallback.onDisConnected(isActiveDisConnected, bleDevice, gatt, status);
                        }
                    }
                }
            }
        });
    }

    public void connect(final String mac) {
        // Android's check requires six colon-separated uppercase hex pairs: "AA:BB:CC:DD:EE:FF"
        // passes, while "aa:bb:cc:dd:ee:ff" or null only shows the toast, and no connection is
        // attempted.
        if (!BluetoothAdapter.checkBluetoothAddress(mac)) {
            ToastUtils.show(mac + "is not a valid Bluetooth address");
            return;
        }
        // A 6000 ms connect timeout is set on the shared BleManager and stays there for later
        // connects that set none.
        BleManager.getInstance().setConnectOverTime(6000).connect(mac, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                for (BluetoothGattCallback bluetoothGattCallback : mBluetoothGattCallbacks) {
                    if (bluetoothGattCallback != null) {
                        final CommonBleGattCallback commonBleGattCallback = (CommonBleGattCallback) bluetoothGattCallback;
                        // Matches against the mac argument, since no device object exists yet, and
                        // sets connectStatusCode to 1 without touching the entity's bleDevice.
                        if (commonBleGattCallback.getEquipmentEntity() != null
                                && commonBleGattCallback.getEquipmentEntity().bluetooth_id.equals(mac)) {
                            //当前正在连接中
                            commonBleGattCallback.getEquipmentEntity().connectStatusCode = 1;
                        }
                        commonBleGattCallback.onStartConnect();
                    }
                }
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                for (BluetoothGattCallback bluetoothGattCallback : mBluetoothGattCallbacks) {
                    if (bluetoothGattCallback != null) {
                        final CommonBleGattCallback commonBleGattCallback = (CommonBleGattCallback) bluetoothGattCallback;
                        // From here on the address comes from the device FastBle reports, so a
                        // listener matches only if its bluetooth_id equals that MAC exactly.
                        if (commonBleGattCallback.getEquipmentEntity() != null
                                && commonBleGattCallback.getEquipmentEntity().bluetooth_id.equals(bleDevice.getMac())) {
                            commonBleGattCallback.onConnectFail(bleDevice, exception);
                        }
                    }
                }
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                for (BluetoothGattCallback bluetoothGattCallback : mBluetoothGattCallbacks) {
                    if (bluetoothGattCallback != null) {
                        final CommonBleGattCallback commonBleGattCallback = (CommonBleGattCallback) bluetoothGattCallback;
                        if (commonBleGattCallback.getEquipmentEntity() != null
                                && commonBleGattCallback.getEquipmentEntity().bluetooth_id.equals(bleDevice.getMac())) {
                            commonBleGattCallback.onConnectSuccess(bleDevice, gatt, status);
                        }
                    }
                }

            }

            @Override
            public void onDisConnected(final boolean isActiveDisConnected, final BleDevice bleDevice, BluetoothGatt gatt, final int status) {
                for (BluetoothGattCallback bluetoothGattCallback : mBluetoothGattCallbacks) {
                    if (bluetoothGattCallback != null) {
                        final CommonBleGattCallback commonBleGattCallback = (CommonBleGattCallback) bluetoothGattCallback;
                        if (commonBleGattCallback.getEquipmentEntity() != null
                                && commonBleGattCallback.getEquipmentEntity().bluetooth_id.equals(bleDevice.getMac())) {
                            commonBleGattCallback.onDisConnected(isActiveDisConnected, bleDevice, gatt, status);
                        }
                    }
                }
            }
        });
    }
}
