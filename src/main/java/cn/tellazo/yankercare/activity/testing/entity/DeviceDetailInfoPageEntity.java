/*
 * Holds a list, though the detail callback takes one entity.
 */
package cn.tellazo.yankercare.activity.testing.entity;

import java.util.List;

public class DeviceDetailInfoPageEntity {
    public List<DeviceDetailInfoEntity> data;
}
