package cn.tellazo.yankercare.activity.testing.entity;

/**
 * Latest body-temperature reading of a thermometer, as the text the device card shows.
 */
public class TemperatureEntity {

    /**
     * Text as shown on the card; no parsing or unit here.
     */
    private String temperature;

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }
}
