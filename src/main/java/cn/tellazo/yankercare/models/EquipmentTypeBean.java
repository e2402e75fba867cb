/*
 * Pairs an integer category id with a display name.
 */
package cn.tellazo.yankercare.models;

public class EquipmentTypeBean {
    public int cate_id;
    public String name;
}
