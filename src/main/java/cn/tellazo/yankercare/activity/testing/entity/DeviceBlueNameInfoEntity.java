/*
 * Holds one device entry with name, image, model and id fields, all as public fields.
 */
package cn.tellazo.yankercare.activity.testing.entity;

public class DeviceBlueNameInfoEntity {

    public int type;
    public String name;
    public String img;
    public String device_name;
    public String id;
    public String model;
    public String unique_id;
}
