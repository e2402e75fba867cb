/*
 * Serializable product list item with id, poster, and title and description strings in plain, en
 * and xby variants.
 */
package cn.tellazo.yankercare.fragment.entity;

import java.io.Serializable;

public class ProductEntity implements Serializable {

    public String goods_en_title;
    public String goods_title;
    public String goods_xby_title;
    public String goods_en_desc;
    public String goods_poster;
    public String id;
    public String goods_desc;
    public String goods_xby_desc;
}
