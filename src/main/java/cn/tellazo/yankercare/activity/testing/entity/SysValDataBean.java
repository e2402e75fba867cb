/*
 * Plain bean pairing an int SysVal with a create_at string, read and written only through its
 * getters and setters.
 */
package cn.tellazo.yankercare.activity.testing.entity;

public class SysValDataBean {

    private int SysVal;
    private String create_at;

    public int getSysVal() {
        return SysVal;
    }

    public void setSysVal(int SysVal) {
        this.SysVal = SysVal;
    }

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }
}
