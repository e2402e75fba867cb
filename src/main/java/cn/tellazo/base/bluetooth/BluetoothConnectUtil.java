/*
 * Holds one lazily created instance with no state or behavior; getInstance returns that same
 * object on every call.
 */
package cn.tellazo.base.bluetooth;

public class BluetoothConnectUtil {

  private BluetoothConnectUtil() {
  }

  public static BluetoothConnectUtil getInstance() {
    return BluetoothConnectUtilHolder.BLUETOOTH_CONNECT_UTIL;
  }

  private static class BluetoothConnectUtilHolder {
    private static final BluetoothConnectUtil BLUETOOTH_CONNECT_UTIL = new BluetoothConnectUtil();
  }
}
