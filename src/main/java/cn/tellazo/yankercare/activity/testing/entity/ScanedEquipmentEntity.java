package cn.tellazo.yankercare.activity.testing.entity;

import com.clj.fastble.data.BleDevice;

/**
 * One device found by a scan, with the BLE handle needed to connect to it.
 */
public class ScanedEquipmentEntity {
    public String id;
    public String name;
    public String img;
    public String deviceName;
    public String model;
    /**
     * Status code, kept as an int with no meaning set here.
     */
    public int status;
    public int type;
    public String uniqueId;
    public BleDevice bleDevice;
}
