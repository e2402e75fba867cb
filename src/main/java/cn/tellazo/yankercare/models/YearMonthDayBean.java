/*
 * Year, month and day kept as separate strings rather than as a date.
 */
package cn.tellazo.yankercare.models;

/**
 * 用户信息 - 生日
 */
public class YearMonthDayBean {
    public String year;
    public String month;
    public String day;
}
