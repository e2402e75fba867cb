/*
 * Extends the inherited hour and minute strings with a delay held both as text and as an integer.
 */
package cn.tellazo.yankercare.models;

public class AlertTimeSettingBean extends HourMinuteBean {
    public String timeAfter;    //xx小时后 / xx小时xx分钟后
    public int timeAfterInt;    //间隔时间（分钟）
}
