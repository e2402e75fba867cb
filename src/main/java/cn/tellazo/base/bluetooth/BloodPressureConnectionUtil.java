/*
 * Singleton that connects to a blood-pressure device via FastBle's BleManager and broadcasts each
 * connection event to all registered listeners. Callers attach listeners first, then call either
 * connect overload, whose anonymous BleGattCallback iterates the shared list for start, fail,
 * success and disconnect. No data is written to the device on success.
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

public class BloodPressureConnectionUtil implements BluetoothSubject {

  /**
   * Order of attachment is preserved; null and repeated entries are stored, and repeats are
   * notified once each. Non-null entries must be BloodPressureBleGattCallback, since every
   * forwarding method casts to it and would throw ClassCastException otherwise.
   */
  private List<BluetoothGattCallback> mBluetoothGattCallbacks = new ArrayList<>();

  private BloodPressureConnectionUtil() {
  }

  public static BloodPressureConnectionUtil getInstance() {
    return BluetoothConnectUtilHolder.BLUETOOTH_CONNECT_UTIL;
  }

  @Override
  public void attach(BluetoothGattCallback bluetoothGattCallback) {
    this.mBluetoothGattCallbacks.add(bluetoothGattCallback);
  }

  @Override
  public void detach(BluetoothGattCallback bluetoothGattCallback) {
    // Removes a single occurrence; detaching something never attached is a no-op.
    this.mBluetoothGattCallbacks.remove(bluetoothGattCallback);
  }

  /**
   * Lets callers avoid double registration, which attach permits.
   */
  public boolean isAdd(BluetoothGattCallback bluetoothGattCallback) {
    return this.mBluetoothGattCallbacks.contains(bluetoothGattCallback);
  }

  /**
   * Connects with whatever timeout BleManager was last given; events reach the listeners
   * registered when each one fires.
   */
  public void connectBloodPressure(BleDevice bleDevice) {
    BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
      @Override
      public void onStartConnect() {
        // Attaching or detaching during this iteration throws ConcurrentModificationException.
        for (BluetoothGattCallback bluetoothGattCallback: mBluetoothGattCallbacks) {
          if (bluetoothGattCallback != null) {
            ((BloodPressureBleGattCallback) bluetoothGattCallback).onStartConnect();
          }
        }
      }

      @Override
      public void onConnectFail(BleDevice bleDevice, BleException exception) {
        for (BluetoothGattCallback bluetoothGattCallback: mBluetoothGattCallbacks) {
          if (bluetoothGattCallback != null) {
            ((BloodPressureBleGattCallback) bluetoothGattCallback).onConnectFail(bleDevice, exception);
          }
        }
      }

      @Override
      public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
        for (BluetoothGattCallback bluetoothGattCallback: mBluetoothGattCallbacks) {
          if (bluetoothGattCallback != null) {
            ((BloodPressureBleGattCallback) bluetoothGattCallback).onConnectSuccess(bleDevice, gatt, status);
          }
        }
      }

      @Override
      public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
        for (BluetoothGattCallback bluetoothGattCallback: mBluetoothGattCallbacks) {
          if (bluetoothGattCallback != null) {
            ((BloodPressureBleGattCallback) bluetoothGattCallback).onDisConnected(isActiveDisConnected, device, gatt, status);
          }
        }
      }
    });
  }

  /**
   * An invalid address produces only a toast, so no listener learns of the attempt.
   */
  public void connectBloodPressure(String mac) {
    if (!BluetoothAdapter.checkBluetoothAddress(mac)) {
      ToastUtils.show(mac + "is not a valid Bluetooth address");
    } else {
      // The timeout of 8000 is longer than the 6000 the oxygen utilities set, and it is stored on
      // the shared BleManager instance.
      BleManager.getInstance().setConnectOverTime(8000).connect(mac, new BleGattCallback() {
        @Override
        public void onStartConnect() {
          for (BluetoothGattCallback bluetoothGattCallback: mBluetoothGattCallbacks) {
            if (bluetoothGattCallback != null) {
              ((BloodPressureBleGattCallback) bluetoothGattCallback).onStartConnect();
            }
          }
        }

        @Override
        public void onConnectFail(BleDevice bleDevice, BleException exception) {
          for (BluetoothGattCallback bluetoothGattCallback: mBluetoothGattCallbacks) {
            if (bluetoothGattCallback != null) {
              ((BloodPressureBleGattCallback) bluetoothGattCallback).onConnectFail(bleDevice, exception);
            }
          }
        }

        @Override
        public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
          for (BluetoothGattCallback bluetoothGattCallback: mBluetoothGattCallbacks) {
            if (bluetoothGattCallback != null) {
              ((BloodPressureBleGattCallback) bluetoothGattCallback).onConnectSuccess(bleDevice, gatt, status);
            }
          }
        }

        @Override
        public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
          for (BluetoothGattCallback bluetoothGattCallback: mBluetoothGattCallbacks) {
            if (bluetoothGattCallback != null) {
              ((BloodPressureBleGattCallback) bluetoothGattCallback).onDisConnected(isActiveDisConnected, device, gatt, status);
            }
          }
        }
      });
    }
  }

  /**
   * The single instance is created by the JVM when this holder class is first used by getInstance.
   */
  private static class BluetoothConnectUtilHolder {
    private static final BloodPressureConnectionUtil BLUETOOTH_CONNECT_UTIL = new BloodPressureConnectionUtil();
  }
}
