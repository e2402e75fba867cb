/*
 * Product detail: title, description and content text in plain, en and xby variants, plus
 * goods_image and a banner list that reuses BannerEntity.
 */
package cn.tellazo.yankercare.fragment.entity;

import java.util.ArrayList;

public class ProductDetailEntity {

    public String goods_content;
    public String goods_desc;
    public String goods_en_content;
    public String goods_en_desc;
    public String goods_en_title;
    public String goods_image;
    public String goods_title;
    public String goods_xby_content;
    public String goods_xby_desc;
    public String goods_xby_title;

    public ArrayList<BannerEntity> banners;
}
