/*
 * Pairs a device type key with a name, both as strings.
 */
package cn.tellazo.yankercare.fragment.entity;

public class DeviceTypeEntity {
    public String key;
    public String name;
}
