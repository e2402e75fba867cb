package cn.tellazo.yankercare.models;

import java.io.Serializable;

/**
 * Status is a code from 0 to 3, as listed below.
 */
public class TemperatureMeasureRecordInfoBean implements Serializable {
    public int status;  //0-正常 1-低烧 2-中烧 3-发烧
}
