/*
 * Hour and minute kept as strings, and used as the base of AlertTimeSettingBean.
 */
package cn.tellazo.yankercare.models;

public class HourMinuteBean {
    public String hour;
    public String minute;
}
