package cn.tellazo.yankercare.eventbusmodel;

/*
 *类描述：图片数量改变事件
 */
public class PicNumChangedEvent {
}
