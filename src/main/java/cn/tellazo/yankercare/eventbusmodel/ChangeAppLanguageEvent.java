package cn.tellazo.yankercare.eventbusmodel;

/*
 *类描述：切换应用语言事件
 */
public class ChangeAppLanguageEvent {
}
