/*
 * Declares no fields or methods, so instances carry no data.
 */
package cn.tellazo.yankercare.fragment.entity;

public class BloodOxygenHistoryEntity {
}
