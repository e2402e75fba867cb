/*
 * Carries only the mac string given to its constructor.
 */
package cn.tellazo.yankercare.eventbusmodel;

public class OnDeviceDisconnectedEvent {
    public String mac;

    public OnDeviceDisconnectedEvent(String mac) {
        this.mac = mac;
    }
}
