/*
 * Wraps a public list of history entries, null until assigned.
 */
package cn.tellazo.yankercare.activity.testing.entity;

import java.util.List;

public class HistoryBaseEntity {

    public List<HistoryDataListEntity> data;
}
