/*
 * Holds one combined measurement record. It mixes systolic and diastolic beans from the
 * blood-pressure entity with nested beans from the blood-oxygen entity, next to plain unit, mode,
 * time and temperature values.
 */
package cn.tellazo.yankercare.activity.testing.entity;

public class BloodOxygenECGEntity {

    /**
     * The sys and dia fields use BloodPressureEntity types, while every other bean comes from
     * BloodOxygenEntity.
     */
    public BloodPressureEntity.SysBean sys;
    public BloodOxygenEntity.hrTestBean hrTestData;
    public BloodOxygenEntity.ecgBean ecgData;
    public int unit;
    public int mode;
    public String time;
    public String temperature;   // 体温
    public BloodOxygenEntity.HrBean hrData;

    public BloodPressureEntity.DiaBean dia;
    /**
     * Counts, averages, minimums and time-of-occurrence values all share the Spo2Bean type, so
     * only the field name tells them apart.
     */
    public BloodOxygenEntity.Spo2Bean maxHr;//最大心率
    public BloodOxygenEntity.Spo2Bean minHr;//最小心率
    public BloodOxygenEntity.Spo2Bean hr;//心率
    public BloodOxygenEntity.Spo2Bean avgHr;//平均心率
    public BloodOxygenEntity.Spo2Bean pr;//脉率
    public BloodOxygenEntity.Spo2Bean maxHrTime;//最大心率出现时间
    public BloodOxygenEntity.Spo2Bean minHrTime;//最小心率出现时间
    public BloodOxygenEntity.Spo2Bean spo2;//血氧
    public BloodOxygenEntity.Spo2Bean avgSpo2;//平均血氧
    public BloodOxygenEntity.Spo2Bean minSpo2;//最低血氧
    public BloodOxygenEntity.Spo2Bean minSpo2Time;//最低血氧出现时间
    public BloodOxygenEntity.Spo2Bean pi;//PI值
    public BloodOxygenEntity.Spo2Bean pluse;//pluse
    public BloodOxygenEntity.Spo2Bean hrv;//HRV
    public BloodOxygenEntity.Spo2Bean rr;//RR

}
