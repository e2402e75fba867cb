package cn.tellazo.yankercare.activity.alert.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A reminder. time is "year:month:day:hour:minute", frequencyType "1" once.
 */
@Entity
public class RemindEntity {

    @Id(autoincrement = true)
    private Long id;

    private String time;
    private String frequencyType;

    public RemindEntity() {
    }

    public RemindEntity(Long id, String time, String frequencyType) {
        this.id = id;
        this.time = time;
        this.frequencyType = frequencyType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getFrequencyType() {
        return frequencyType;
    }

    public void setFrequencyType(String frequencyType) {
        this.frequencyType = frequencyType;
    }
}
