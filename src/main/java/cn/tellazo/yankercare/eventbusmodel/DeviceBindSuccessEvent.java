/*
 * Empty marker class: its type alone is the signal, with no data attached.
 */
package cn.tellazo.yankercare.eventbusmodel;

public class DeviceBindSuccessEvent {
}
