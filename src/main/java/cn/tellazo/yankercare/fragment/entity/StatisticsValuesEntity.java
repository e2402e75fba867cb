/*
 * Max, min, average and unit for a measurement, all kept as strings.
 */
package cn.tellazo.yankercare.fragment.entity;

public class StatisticsValuesEntity {
    public String max;
    public String min;
    public String unit;
    public String avg;
}
