/*
 * Wraps a list of HistoryDataListEntity so it can be passed around as a single event object. The
 * constructor and setter store the given list reference as is.
 */
package cn.tellazo.yankercare.activity.testing.event;

import cn.tellazo.yankercare.activity.testing.entity.HistoryDataListEntity;

import java.util.List;

public class HistoryDataListEvent {
    List<HistoryDataListEntity> entityList;

    public HistoryDataListEvent(List<HistoryDataListEntity> entityList) {
        this.entityList = entityList;
    }

    public List<HistoryDataListEntity> getEntityList() {
        return entityList;
    }

    public void setEntityList(List<HistoryDataListEntity> entityList) {
        this.entityList = entityList;
    }
}
