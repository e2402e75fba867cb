/*
 * Singleton that connects to a blood-oxygen device through FastBle's BleManager and relays each
 * connection event to every registered listener. Callers attach BloodOxygenBleGattCallback
 * instances, then call either connect overload; the anonymous BleGattCallback handed to BleManager
 * walks the shared listener list and forwards start, fail, success and disconnect. On success, the
 * BleDevice overload first writes the phone's current date and time to a fixed characteristic,
 * then notifies listeners.
 */
package cn.tellazo.base.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import cn.tellazo.base.utils.ToastUtils;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

public class BloodOxygenConnectionUtil implements BluetoothSubject {

  /**
   * Kept in registration order; null and duplicate entries are accepted, and a duplicate is
   * notified once per entry. Every non-null entry must be a BloodOxygenBleGattCallback, or the
   * casts below throw ClassCastException.
   */
  private List<BluetoothGattCallback> mBluetoothGattCallbacks = new ArrayList<>();

  private BloodOxygenConnectionUtil() {
  }

  public static BloodOxygenConnectionUtil getInstance() {
    return BluetoothConnectUtilHolder.BLUETOOTH_CONNECT_UTIL;
  }

  @Override
  public void attach(BluetoothGattCallback bluetoothGattCallback) {
    this.mBluetoothGattCallbacks.add(bluetoothGattCallback);
  }

  @Override
  public void detach(BluetoothGattCallback bluetoothGattCallback) {
    // Removes only the first matching entry, so a callback attached twice stays registered once;
    // nothing happens if it was never attached.
    this.mBluetoothGattCallbacks.remove(bluetoothGattCallback);
  }

  /**
   * Lets callers check before attaching, since attach itself adds duplicates.
   */
  public boolean isAdd(BluetoothGattCallback bluetoothGattCallback) {
    return this.mBluetoothGattCallbacks.contains(bluetoothGattCallback);
  }

  /**
   * Uses whatever timeout BleManager currently holds; each event goes to the listeners present
   * when that event fires, not those present at call time.
   */
  public void connectBloodOxygen(BleDevice bleDevice) {
    BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
      @Override
      public void onStartConnect() {
        // Listeners must not attach or detach from inside these callbacks: changing the ArrayList
        // during for-each iteration throws ConcurrentModificationException.
        for (BluetoothGattCallback bluetoothGattCallback: mBluetoothGattCallbacks) {
          if (bluetoothGattCallback != null) {
            ((BloodOxygenBleGattCallback) bluetoothGattCallback).onStartConnect();
          }
        }
      }

      @Override
      public void onConnectFail(BleDevice bleDevice, BleException exception) {
        for (BluetoothGattCallback bluetoothGattCallback: mBluetoothGattCallbacks) {
          if (bluetoothGattCallback != null) {
            ((BloodOxygenBleGattCallback) bluetoothGattCallback).onConnectFail(bleDevice, exception);
          }
        }
      }

      @Override
      public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
        // All fields come from one Calendar snapshot, so they describe the same instant; MONTH is
        // zero-based, so January's 0 becomes 1.
        Calendar rightNow = Calendar.getInstance();
        int year = rightNow.get(Calendar.YEAR);
        int month = rightNow.get(Calendar.MONTH) + 1;
        int day = rightNow.get(Calendar.DAY_OF_MONTH);
        int hour = rightNow.get(Calendar.HOUR_OF_DAY);
        int minute = rightNow.get(Calendar.MINUTE);
        int second = rightNow.get(Calendar.SECOND);

        // Fifteen-byte frame: index 0 holds the fixed value 0x8F, indexes 1 to 6 hold year minus
        // 2000, month, day, hour, minute and second, and indexes 7 to 14 keep Java's default 0.
        // For example, 23:59:58 puts 23, 59 and 58 in indexes 4 to 6.
        int[] message = new int[15];
        message[0] = 0x8F;
        message[1] = year - 2000;
        message[2] = month;
        message[3] = day;
        message[4] = hour;
        message[5] = minute;
        message[6] = second;

        // If the device lacks this service or the characteristic below, no write is made, no error
        // is raised, and listeners are still told the connection succeeded.
        BluetoothGattService bluetoothGattService = gatt.getService(UUID.fromString("49535343-fe7d-4ae5-8fa9-9fafd205e455"));
        if (bluetoothGattService != null) {
          BluetoothGattCharacteristic bluetoothGattCharacteristic = bluetoothGattService.getCharacteristic(UUID.fromString("49535343-8841-43f4-a8d4-ecbe34729bb3"));
          if (bluetoothGattCharacteristic != null) {
            // Send the time message as raw bytes
            byte[] value = new byte[message.length];
            // The (byte) cast keeps the low eight bits, so 0x8F is stored as -113 in Java but
            // still goes out as 0x8F.
            for (int index = 0; index < message.length; index++) {
              value[index] = (byte) message[index];
            }
            bluetoothGattCharacteristic.setValue(value);
            // This only starts the write; the listeners below are notified straight away, before
            // the device answers.
            gatt.writeCharacteristic(bluetoothGattCharacteristic);
          }
        }

        for (BluetoothGattCallback bluetoothGattCallback: mBluetoothGattCallbacks) {
          if (bluetoothGattCallback != null) {
            ((BloodOxygenBleGattCallback) bluetoothGattCallback).onConnectSuccess(bleDevice, gatt, status);
          }
        }
      }

      @Override
      public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
        for (BluetoothGattCallback bluetoothGattCallback: mBluetoothGattCallbacks) {
          if (bluetoothGattCallback != null) {
            ((BloodOxygenBleGattCallback) bluetoothGattCallback).onDisConnected(isActiveDisConnected, device, gatt, status);
          }
        }
      }
    });
  }

  /**
   * When the address is invalid, only a toast is shown, so listeners hear nothing about this
   * attempt.
   */
  public void connectBloodOxygen(String mac) {
    if (!BluetoothAdapter.checkBluetoothAddress(mac)) {
      ToastUtils.show(mac + "is not a valid Bluetooth address");
    } else {
      // The 6000 timeout is set on the shared BleManager instance before connecting. Unlike the
      // BleDevice overload, success here writes nothing to the device.
      BleManager.getInstance().setConnectOverTime(6000).connect(mac, new BleGattCallback() {
        @Override
        public void onStartConnect() {
          for (BluetoothGattCallback bluetoothGattCallback: mBluetoothGattCallbacks) {
            if (bluetoothGattCallback != null) {
              ((BloodOxygenBleGattCallback) bluetoothGattCallback).onStartConnect();
            }
          }
        }

        @Override
        public void onConnectFail(BleDevice bleDevice, BleException exception) {
          for (BluetoothGattCallback bluetoothGattCallback: mBluetoothGattCallbacks) {
            if (bluetoothGattCallback != null) {
              ((BloodOxygenBleGattCallback) bluetoothGattCallback).onConnectFail(bleDevice, exception);
            }
          }
        }

        @Override
        public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
          for (BluetoothGattCallback bluetoothGattCallback: mBluetoothGattCallbacks) {
            if (bluetoothGattCallback != null) {
              ((BloodOxygenBleGattCallback) bluetoothGattCallback).onConnectSuccess(bleDevice, gatt, status);
            }
          }
        }

        @Override
        public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
          for (BluetoothGattCallback bluetoothGattCallback: mBluetoothGattCallbacks) {
            if (bluetoothGattCallback != null) {
              ((BloodOxygenBleGattCallback) bluetoothGattCallback).onDisConnected(isActiveDisConnected, device, gatt, status);
            }
          }
        }
      });
    }
  }

  /**
   * Holder idiom: the JVM creates the single instance when getInstance first touches this class.
   */
  private static class BluetoothConnectUtilHolder {
    private static final BloodOxygenConnectionUtil BLUETOOTH_CONNECT_UTIL = new BloodOxygenConnectionUtil();
  }
}
