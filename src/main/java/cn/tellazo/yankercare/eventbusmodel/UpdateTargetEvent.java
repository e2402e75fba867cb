package cn.tellazo.yankercare.eventbusmodel;

/*
 *类描述：更新目标事件
 */
public class UpdateTargetEvent {
}
