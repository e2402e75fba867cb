/*
 * Abstract connection listener tied to one equipment record, which CommonBleConnectionUtil
 * compares with the device address to decide which events this listener receives.
 */
package cn.tellazo.base.bluetooth;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;

import cn.tellazo.yankercare.fragment.entity.EquipmentEntity;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

/**
 * Extends BluetoothGattCallback so it fits the utility's listener list; the four abstract methods
 * are the ones the utility calls.
 */
public abstract class CommonBleGattCallback extends BluetoothGattCallback {

    /**
     * Its bluetooth_id selects the events delivered, and its connectStatusCode is set to 1 when a
     * matching connection starts. With a null entity the listener receives only start events.
     */
    private EquipmentEntity equipmentEntity;
    private BleDevice bleDevice;

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public void setBleDevice(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    public CommonBleGattCallback(EquipmentEntity equipmentEntity) {
        this.equipmentEntity = equipmentEntity;
    }

    public EquipmentEntity getEquipmentEntity() {
        return equipmentEntity;
    }

    public void setEquipmentEntity(EquipmentEntity equipmentEntity) {
        this.equipmentEntity = equipmentEntity;
    }

    public abstract void onStartConnect();

    public abstract void onConnectFail(BleDevice bleDevice, BleException exception);

    public abstract void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status);

    public abstract void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status);

}
