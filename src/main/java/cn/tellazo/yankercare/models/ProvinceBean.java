/*
 * Holds one province, city and area selection as three separate strings.
 */
package cn.tellazo.yankercare.models;

/**
 * 省市区级联选择器
 */
public class ProvinceBean {
    public String province;
    public String city;
    public String area;
}
