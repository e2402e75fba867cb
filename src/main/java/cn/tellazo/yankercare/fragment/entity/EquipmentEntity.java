/*
 * Holds one device entry: server ids and names, the group id and name, the Bluetooth address, link
 * type, a BleDevice or UsbDevice handle, and a connection status code.
 */
package cn.tellazo.yankercare.fragment.entity;

import android.hardware.usb.UsbDevice;

import com.clj.fastble.data.BleDevice;

public class EquipmentEntity {
    public String img;
    public String model;
    public String id;
    /**
     * 设备名字
     */
    public String device_name;
    /**
     * 分组名字
     */
    public String show_name;
    /**
     * 分组id
     */
    public String union_id;
    /**
     * 蓝牙地址
     */
    public String bluetooth_id;
    public String name;
    public String name2;
    public String name3;
    /**
     * link_type, connectStatusCode and type are ints that default to 0 when unset.
     */
    public int link_type;
    public BleDevice bleDevice;
    public UsbDevice usbDevice;
    /**
     * 连接状态码
     */
    public int connectStatusCode;

    public int type;
}
