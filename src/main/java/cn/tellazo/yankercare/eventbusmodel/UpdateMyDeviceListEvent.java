package cn.tellazo.yankercare.eventbusmodel;

/*
 *类描述：刷新设备列表
 */
public class UpdateMyDeviceListEvent {
}
