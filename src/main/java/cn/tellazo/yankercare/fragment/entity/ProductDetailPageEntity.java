/*
 * Response wrapper whose data field holds one product detail.
 */
package cn.tellazo.yankercare.fragment.entity;

public class ProductDetailPageEntity {

    public ProductDetailEntity data;

}
