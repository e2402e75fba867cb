/*
 * Holds equipment entries in a public ArrayList, null until assigned.
 */
package cn.tellazo.yankercare.activity.testing.entity;

import cn.tellazo.yankercare.fragment.entity.EquipmentEntity;

import java.util.ArrayList;

public class MyBindedEquipmentListPageEntity {

    public ArrayList<EquipmentEntity> data;

}
