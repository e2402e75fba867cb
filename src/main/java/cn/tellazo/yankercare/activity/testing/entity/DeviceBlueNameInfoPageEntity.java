/*
 * Holds a list of DeviceBlueNameInfoEntity items in its data field.
 */
package cn.tellazo.yankercare.activity.testing.entity;

import java.util.List;

public class DeviceBlueNameInfoPageEntity {
    public List<DeviceBlueNameInfoEntity> data;
}
