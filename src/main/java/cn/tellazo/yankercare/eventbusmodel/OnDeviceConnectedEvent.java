/*
 * Carries a device's mac string in a public field set by the constructor.
 */
package cn.tellazo.yankercare.eventbusmodel;

/*
 *类描述：设备连接成功广播
 */
public class OnDeviceConnectedEvent {
    public String mac;

    public OnDeviceConnectedEvent(String mac) {
        this.mac = mac;
    }
}
