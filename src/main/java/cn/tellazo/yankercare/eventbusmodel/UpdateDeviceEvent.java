/*
 * Fieldless class; a receiver can tell it apart by type alone.
 */
package cn.tellazo.yankercare.eventbusmodel;

public class UpdateDeviceEvent {
}
