/*
 * Keeps one process-wide list of listeners and relays the events of each FastBle connection
 * started here, by device object or by address, to every attached listener. Unlike
 * CommonBleConnectionUtil it does no per-device matching and changes no equipment state. Each
 * listener therefore sees the start, failure, success and disconnect events of any device
 * connected through this class, and must check the reported BleDevice itself.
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
 * 蓝牙连接工具类
 */
public class EcgConnectionUtil implements BluetoothSubject {
    /**
     * Every non-null entry must be an EcgBleGattCallback, since the loops cast to that type. Null
     * entries are skipped, a duplicate entry receives each event once per entry, and attaching or
     * detaching during a dispatch loop can throw ConcurrentModificationException.
     */
    private List<BluetoothGattCallback> mBluetoothGattCallbacks = new ArrayList<>();

    //为单例添加私有构造函数
    private EcgConnectionUtil() {

    }

    //只有使用时才会被装载，从而实现了延迟加载
    private static class BluetoothConnectUtilHolder {
        //在静态内部类中实例化外部类
        private static final EcgConnectionUtil BLUETOOTH_CONNECT_UTIL = new EcgConnectionUtil();
    }

    //调用获取静态内部类中的静态对象
    public static EcgConnectionUtil getInstance() {
        // JVM class initialisation creates the single instance on first call, even with concurrent
        // callers.
        return BluetoothConnectUtilHolder.BLUETOOTH_CONNECT_UTIL;
    }

    @Override
    public void attach(BluetoothGattCallback callback) {
        // There is no duplicate check; use isAdd first to avoid double delivery.
        mBluetoothGattCallbacks.add(callback);
    }

    @Override
    public void detach(BluetoothGattCallback callback) {
        // Removes only the first equal entry; an absent callback is ignored.
        mBluetoothGattCallbacks.remove(callback);
    }

    public boolean isAdd(BluetoothGattCallback callback){
        return mBluetoothGattCallbacks.contains(callback);
    }

    public void connectBloodOxygenEcg(BleDevice bleDevice) {
        // Sets no timeout, so the value last left on the shared BleManager applies, for example
        // 10000 after a temperature connect by address.
        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                for (BluetoothGattCallback bluetoothGattCallback:mBluetoothGattCallbacks) {
                    if (bluetoothGattCallback!=null){
                        final EcgBleGattCallback ecgBleGattCallback = (EcgBleGattCallback)bluetoothGattCallback;
                        // Every non-null listener is told, whatever device it is for.
                        ecgBleGattCallback.onStartConnect();
                    }
                }
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                for (BluetoothGattCallback bluetoothGattCallback:mBluetoothGattCallbacks) {
                    if (bluetoothGattCallback!=null){
                        final EcgBleGattCallback ecgBleGattCallback = (EcgBleGattCallback)bluetoothGattCallback;
                        // bleDevice here is the device FastBle reports, which shadows the method
                        // argument.
                        ecgBleGattCallback.onConnectFail(bleDevice,exception);
                    }
                }
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                for (BluetoothGattCallback bluetoothGattCallback:mBluetoothGattCallbacks) {
                    if (bluetoothGattCallback!=null){
                        final EcgBleGattCallback ecgBleGattCallback = (EcgBleGattCallback)bluetoothGattCallback;
                        ecgBleGattCallback.onConnectSuccess(bleDevice,gatt,status);
                    }
                }
            }

            @Override
            public void onDisConnected(final boolean isActiveDisConnected, final BleDevice bleDevice, BluetoothGatt gatt, final int status) {
                for (BluetoothGattCallback bluetoothGattCallback:mBluetoothGattCallbacks) {
                    if (bluetoothGattCallback!=null){
                        final EcgBleGattCallback ecgBleGattCallback = (EcgBleGattCallback)bluetoothGattCallback;
                        ecgBleGattCallback.onDisConnected(isActiveDisConnected,bleDevice,gatt,status);
                    }
                }
            }
        });
    }

    public void connectBloodOxygenEcg(final String mac) {
        // Follows Android's address format: "AA:BB:CC:DD:EE:FF" passes, while lowercase or null
        // only shows the toast.
        if (!BluetoothAdapter.checkBluetoothAddress(mac)) {
            ToastUtils.show(mac + "is not a valid Bluetooth address");
            return;
        }
        // The 6000 ms timeout stays set on the shared BleManager for later connects that set none.
        BleManager.getInstance().setConnectOverTime(6000).connect(mac, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                for (BluetoothGattCallback bluetoothGattCallback:mBluetoothGattCallbacks) {
                    if (bluetoothGattCallback!=null){
                        final EcgBleGattCallback ecgBleGattCallback = (EcgBleGattCallback)bluetoothGattCallback;
                        ecgBleGattCallback.onStartConnect();
                    }
                }
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                for (BluetoothGattCallback bluetoothGattCallback:mBluetoothGattCallbacks) {
                    if (bluetoothGattCallback!=null){
                        final EcgBleGattCallback ecgBleGattCallback = (EcgBleGattCallback)bluetoothGattCallback;
                        // Failure, success and disconnect all go to every listener in list order,
                        // with their arguments unchanged.
                        ecgBleGattCallback.onConnectFail(bleDevice,exception);
                    }
                }
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                for (BluetoothGattCallback bluetoothGattCallback:mBluetoothGattCallbacks) {
                    if (bluetoothGattCallback!=null){
                        final EcgBleGattCallback ecgBleGattCallback = (EcgBleGattCallback)bluetoothGattCallback;
                        ecgBleGattCallback.onConnectSuccess(bleDevice,gatt,status);
                    }
                }
            }

            @Override
            public void onDisConnected(final boolean isActiveDisConnected, final BleDevice bleDevice, BluetoothGatt gatt, final int status) {
                for (BluetoothGattCallback bluetoothGattCallback:mBluetoothGattCallbacks) {
                    if (bluetoothGattCallback!=null){
                        final EcgBleGattCallback ecgBleGattCallback = (EcgBleGattCallback)bluetoothGattCallback;
                        ecgBleGattCallback.onDisConnected(isActiveDisConnected,bleDevice,gatt,status);
                    }
                }
            }
        });
    }
}
