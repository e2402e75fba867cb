/*
 * Pairs one pulse rate, an int that reads 0 when unset, with its creation time kept as unparsed
 * text that is null until set.
 */
package cn.tellazo.yankercare.activity.testing.entity;

public class PulseRateDataBean {
    private int pulseRate;
    private String create_at;

    public int getPulseRate() {
        return pulseRate;
    }

    public void setPulseRate(int pulseRate) {
        this.pulseRate = pulseRate;
    }

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }
}
