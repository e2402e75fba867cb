/*
 * Threshold bands per metric, each band a float min and max. BloodOxygenHistoryFragment parses
 * this from the stored indexLevel JSON and compares the lowest SpO2 against the spo2 bands.
 */
package cn.tellazo.yankercare.fragment.entity;

/**
 * 指数等级(每一项的指数等级用Levels接收)
 */
public class IndexLevelInfoEntity {
    public Levels dia;
    public Levels sys;
    public Levels hr;
    public Levels pulse;
    public Levels spo2;
    public Levels temperature;

    public static class Levels {
        public MinAndMax low;
        public MinAndMax too_low;
        public MinAndMax normal;
        public MinAndMax high;
        public MinAndMax too_high;
    }

    public static class MinAndMax {
        public float min;
        public float max;
    }
}
