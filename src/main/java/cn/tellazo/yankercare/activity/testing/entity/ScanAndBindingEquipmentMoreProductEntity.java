/*
 * Wraps a public list of ProductInfo items, null until assigned.
 */
package cn.tellazo.yankercare.activity.testing.entity;

import java.util.List;

public class ScanAndBindingEquipmentMoreProductEntity {

    public List<ScanAndBindingEquipmentProductGroupEntity.ProductInfo> data;
}
