/*
 * Serializable wrapper whose data field holds the product list items.
 */
package cn.tellazo.yankercare.fragment.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductListEntity implements Serializable {


    public ArrayList<ProductEntity> data;

}
