/*
 * Wrapper whose data field holds the list of banner items.
 */
package cn.tellazo.yankercare.fragment.entity;

import java.util.ArrayList;

public class BannerListEntity {

    public ArrayList<BannerEntity> data;
}
