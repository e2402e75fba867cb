package cn.tellazo.yankercare.activity.testing.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class BloodOxygenData {

    @Id(autoincrement = true)
    private long id;

    private int Month;
    private int Day;
    private int Hour;
    private int Minute;
    private int Spo2;
    private int Pr;
    private int PI;

    @Generated(hash = 228975228)
    public BloodOxygenData() {
    }

    @Generated(hash = 1704858855)
    public BloodOxygenData(long id, int Month, int Day, int Hour, int Minute,
            int Spo2, int Pr, int PI) {
        this.id = id;
        this.Month = Month;
        this.Day = Day;
        this.Hour = Hour;
        this.Minute = Minute;
        this.Spo2 = Spo2;
        this.Pr = Pr;
        this.PI = PI;
    }

    public int getMonth() {
        return Month;
    }

    public void setMonth(int month) {
        Month = month;
    }

    public int getDay() {
        return Day;
    }

    public void setDay(int day) {
        Day = day;
    }

    public int getHour() {
        return Hour;
    }

    public void setHour(int hour) {
        Hour = hour;
    }

    public int getMinute() {
        return Minute;
    }

    public void setMinute(int minute) {
        Minute = minute;
    }

    public int getSpo2() {
        return Spo2;
    }

    public void setSpo2(int spo2) {
        Spo2 = spo2;
    }

    public int getPr() {
        return Pr;
    }

    public void setPr(int pr) {
        Pr = pr;
    }

    public int getPI() {
        return PI;
    }

    public void setPI(int PI) {
        this.PI = PI;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
