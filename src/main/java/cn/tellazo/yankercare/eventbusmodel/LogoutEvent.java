package cn.tellazo.yankercare.eventbusmodel;

/*
 *类描述：登出事件
 */
public class LogoutEvent {
}
