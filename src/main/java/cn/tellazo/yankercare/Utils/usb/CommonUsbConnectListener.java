package cn.tellazo.yankercare.Utils.usb;

import cn.tellazo.yankercare.fragment.entity.EquipmentEntity;

/**
 * USB listener tied to one bound device of the device list.
 */
public abstract class CommonUsbConnectListener implements USBConnectListener {

    /**
     * Set once at construction. It tells the subclass which bound device it belongs to.
     */
    private EquipmentEntity equipmentEntity;

    public CommonUsbConnectListener(EquipmentEntity equipmentEntity) {
        this.equipmentEntity = equipmentEntity;
    }

    public EquipmentEntity getEquipmentEntity() {
        return equipmentEntity;
    }
}
