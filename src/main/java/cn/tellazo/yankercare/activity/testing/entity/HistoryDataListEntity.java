package cn.tellazo.yankercare.activity.testing.entity;

import java.io.Serializable;

/**
 * One row of a device's measurement history. val holds the uploaded reading as JSON text, whose
 * shape depends on the device type; create_at is "yyyy-MM-dd HH:mm:ss". Serializable because the
 * loaded rows are handed to the blood pressure report.
 */
public class HistoryDataListEntity implements Serializable {

    /**
     * Serialization works because every field is an int or a String.
     */
    public int id;
    public int type;
    public String model;
    public String bluetooth_id;
    /**
     * JSON text, parsed again into the History entity whose shape matches it.
     */
    public String val;
    public String file_name;
    public String create_at;
    public String date_day;
    /**
     * Colour class of the reading, 1 to 4; 0 when the server gives none.
     */
    public int val_state;

    public String getModel() {
        return model;
    }

    public String getVal() {
        return val;
    }

    public String getCreate_at() {
        return create_at;
    }

    public int getVal_state() {
        return val_state;
    }
}
