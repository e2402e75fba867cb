package cn.tellazo.yankercare.activity.testing.entity;

import com.clj.fastble.data.BleDevice;

import java.util.List;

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

    /**
     * The index of the entity whose device has the address of bleDevice, or fallback when none has.
     */
    public static int indexOf(List<ScanedEquipmentEntity> entities, BleDevice bleDevice, int fallback) {
        for (int i = 0; i < entities.size(); i++) {
            BleDevice device = entities.get(i).bleDevice;
            if (device != null && device.getMac() != null && device.getMac().equals(bleDevice.getMac())) {
                return i;
            }
        }
        return fallback;
    }
}
