/*
 * Empty marker class with no fields; only its type carries meaning.
 */
package cn.tellazo.yankercare.eventbusmodel;

public class UpdateAlertEvent {
}
