/*
 * Pairs a string id with a display name, both kept as text.
 */
package cn.tellazo.yankercare.models;

public class FoodTypeBean {
    public String name;
    public String id;
}
