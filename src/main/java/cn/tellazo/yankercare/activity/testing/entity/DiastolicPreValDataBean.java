/*
 * Pairs an integer diastolicPreVal with a create_at string through plain getters and setters.
 * Neither value is parsed or validated here.
 */
package cn.tellazo.yankercare.activity.testing.entity;

public class DiastolicPreValDataBean {

    private int diastolicPreVal;
    private String create_at;

    public int getDiastolicPreVal() {
        return diastolicPreVal;
    }

    public void setDiastolicPreVal(int diastolicPreVal) {
        this.diastolicPreVal = diastolicPreVal;
    }

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }
}
