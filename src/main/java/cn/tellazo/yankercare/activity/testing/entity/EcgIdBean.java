/*
 * Wraps a public list of ECG id strings, null until assigned.
 */
package cn.tellazo.yankercare.activity.testing.entity;

import java.util.List;

public class EcgIdBean {

    public List<String> ecg_ids;
}
