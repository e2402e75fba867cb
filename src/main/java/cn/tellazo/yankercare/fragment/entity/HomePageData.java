/*
 * Groups one EquipmentDataEntity per measurement kind (ecg, blood oxygen, heart rate, blood
 * pressure, temperature); each record carries ids, bluetooth_id, model, day and a val payload.
 */
package cn.tellazo.yankercare.fragment.entity;

import cn.tellazo.yankercare.activity.testing.entity.BloodOxygenECGEntity;

public class HomePageData {

    public EquipmentDataEntity ecg;
    public EquipmentDataEntity blood_oxygen;
    public EquipmentDataEntity hr;
    public EquipmentDataEntity blood_pressure;
    public EquipmentDataEntity temperature;

    public static class EquipmentDataEntity {

        public String id;
        public String unique_id;
        public String create_at;
        public String uid;
        public int target_type;
        public String type;
        public String bluetooth_id;
        /**
         * val uses BloodOxygenECGEntity for every measurement kind.
         */
        public BloodOxygenECGEntity val;
        public String model;
        public String date_day;

    }


}
