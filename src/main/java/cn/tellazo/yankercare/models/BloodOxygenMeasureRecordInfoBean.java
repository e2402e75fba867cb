/*
 * Serializable holder of a single integer status code, so it can be passed between screens.
 */
package cn.tellazo.yankercare.models;

import java.io.Serializable;

public class BloodOxygenMeasureRecordInfoBean implements Serializable {
    public int status;  //0-偏低 1-正常'
}
