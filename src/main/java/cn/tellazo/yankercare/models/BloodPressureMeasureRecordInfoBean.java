package cn.tellazo.yankercare.models;

import java.io.Serializable;

/**
 * Status is a single code from 0 to 8, as listed below.
 */
public class BloodPressureMeasureRecordInfoBean implements Serializable {
    public int status;  //0-低压偏低, 偏低  1-正常偏低  2-偏高偏低  3-低压偏低  4-正常正常  5-偏高正常  6-低压偏高  7-正常偏高  8-偏高偏高
}
