package cn.tellazo.yankercare.eventbusmodel;

/*
 *类描述：目标和提醒点
 */
public class TargetAndAlertEvent {
}
