/*
 * Holds one user target as a greenDAO row: a name, a time string, a frequency type and an integer
 * status, plus a long id that the database assigns. TargetEntityDao reads and writes it only
 * through these getters and setters and the all-fields constructor, and Serializable lets a whole
 * target travel as one object.
 */
package cn.tellazo.yankercare.activity.target.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

/**
 * A user target. time is "year:month:day:hour:minute" with the month from 1, frequencyType "1"
 * once and "2" every day.
 */
@Entity
public class TargetEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Stays null until the row is inserted; the DAO then stores the new row id here.
     */
    @Id(autoincrement = true)
    private Long id;

    private String name;
    private String time;
    private String frequencyType;
    /**
     * A primitive, so it is never null, matching its NOT NULL column.
     */
    private int status;

    public TargetEntity() {
    }

    /**
     * The DAO builds an entity straight from a cursor row with this, passing the arguments in
     * column order.
     */
    public TargetEntity(Long id, String name, String time, String frequencyType, int status) {
        this.id = id;
        this.name = name;
        this.time = time;
        this.frequencyType = frequencyType;
        this.status = status;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
