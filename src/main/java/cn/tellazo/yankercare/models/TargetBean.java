/*
 * Holds a single name string.
 */
package cn.tellazo.yankercare.models;

public class TargetBean {
    public String name;
}
