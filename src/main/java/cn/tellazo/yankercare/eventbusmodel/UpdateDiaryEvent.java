package cn.tellazo.yankercare.eventbusmodel;

/**
 * 更新饮食事件
 */
public class UpdateDiaryEvent {
}
