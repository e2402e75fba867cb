package cn.tellazo.yankercare.eventbusmodel;

/*
 *类描述：登录事件
 */
public class UserLoginedEvent {
}
