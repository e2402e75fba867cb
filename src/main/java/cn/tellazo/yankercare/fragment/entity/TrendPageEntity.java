/*
 * Trend response: list holds dated points, and each val is a TrendEntity with one ValueEntity per
 * metric; temperature is a plain string.
 */
package cn.tellazo.yankercare.fragment.entity;

import java.util.ArrayList;

public class TrendPageEntity {
    public ArrayList<ValEntity> list;

    public static class ValEntity {
        public TrendEntity val;
        public String date;
    }
    public static class TrendEntity {
        public String id;
        public int type;
        public ValueEntity hrv;
        public ValueEntity hr;
        public ValueEntity spo2;
        public ValueEntity pi;
        public ValueEntity dia;
        public ValueEntity pluse;
        public ValueEntity rr;
        public ValueEntity pr;
        public ValueEntity sys;
        public String date;
        public String temperature;
    }
    /**
     * value is a string that callers parse; BloodOxygenHistoryFragment runs Long.parseLong on it.
     */
    public static class ValueEntity {
        public String value;
        public int unit;
    }
}
