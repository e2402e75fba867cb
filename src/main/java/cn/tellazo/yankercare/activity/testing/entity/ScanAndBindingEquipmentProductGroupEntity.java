/*
 * Holds a response shaped as a list of product groups, each with a name, a string type and a list
 * of ProductInfo entries. ProductInfo carries names, image, model and link fields plus an int
 * type.
 */
package cn.tellazo.yankercare.activity.testing.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @desc 扫描和绑定设备产品分组信息的实体
 */
public class ScanAndBindingEquipmentProductGroupEntity {

    public List<ProductGroupEntity> data;

    public static class ProductGroupEntity implements Serializable {
        public String name;
        public String type;
        public List<ProductInfo> list;
    }
    public static class ProductInfo implements Serializable {
        public String id;
        public String name;
        public String name2;
        public String name3;
        public String img;
        public String show_name;
        public String union_id;
        public String model;
        public String link_type;
        public int type;

    }

}
