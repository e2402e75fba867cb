/*
 * Holds three device description strings, each in its own public field.
 */
package cn.tellazo.yankercare.activity.testing.entity;

public class DeviceDetailInfoEntity {

    public String device_desc;
    public String device_xby_desc;
    public String device_en_desc;
}
