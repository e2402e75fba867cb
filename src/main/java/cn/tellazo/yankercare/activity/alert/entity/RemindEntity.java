/*
 * A plain greenDAO entity. RemindEntityDao reads and writes its seven fields by position, in the
 * order of the all-fields constructor, which readEntity uses to build each row. A null id marks a
 * reminder that has not been saved; after an insert it holds the new row id.
 */
package cn.tellazo.yankercare.activity.alert.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A reminder. time is "year:month:day:hour:minute" with the month from 1, frequencyType "1" once
 * and "2" every day, type 1 measure, 2 motion or 3 eat, soundOrVibrator 0 vibrate or 1 ring, and
 * the ring tone as a uri in sound or a raw resource in soundRes.
 */
@Entity
public class RemindEntity {

    /**
     * Maps to an SQLite AUTOINCREMENT key, so ids of deleted reminders are not reused and newer
     * rows get higher ids.
     */
    @Id(autoincrement = true)
    private Long id;

    private String time;
    private String frequencyType;
    /**
     * These three int fields map to NOT NULL columns and default to 0 on a new instance.
     */
    private int type;
    private int soundOrVibrator;
    private String sound;
    private int soundRes;

    public RemindEntity() {
    }

    /**
     * The argument order must match the column order that RemindEntityDao.readEntity passes.
     */
    public RemindEntity(Long id, String time, String frequencyType, int type, int soundOrVibrator,
            String sound, int soundRes) {
        this.id = id;
        this.time = time;
        this.frequencyType = frequencyType;
        this.type = type;
        this.soundOrVibrator = soundOrVibrator;
        this.sound = sound;
        this.soundRes = soundRes;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSoundOrVibrator() {
        return soundOrVibrator;
    }

    public void setSoundOrVibrator(int soundOrVibrator) {
        this.soundOrVibrator = soundOrVibrator;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public int getSoundRes() {
        return soundRes;
    }

    public void setSoundRes(int soundRes) {
        this.soundRes = soundRes;
    }
}
