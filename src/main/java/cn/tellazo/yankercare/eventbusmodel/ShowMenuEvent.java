package cn.tellazo.yankercare.eventbusmodel;

/*
 *类描述：首页弹出抽屉菜单事件
 */
public class ShowMenuEvent {
}
