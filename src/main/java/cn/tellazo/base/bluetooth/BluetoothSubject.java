/*
 * Registration contract the connection utilities here implement for adding and removing listeners.
 */
package cn.tellazo.base.bluetooth;

import android.bluetooth.BluetoothGattCallback;

public interface BluetoothSubject {

  void attach(BluetoothGattCallback bluetoothGattCallback);

  void detach(BluetoothGattCallback bluetoothGattCallback);
}
