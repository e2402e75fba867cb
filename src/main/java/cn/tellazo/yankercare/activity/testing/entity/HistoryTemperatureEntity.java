package cn.tellazo.yankercare.activity.testing.entity;

/**
 * Body temperature reading of a history row, parsed from its val text; unit 0 is Celsius, 1
 * Fahrenheit.
 */
public class HistoryTemperatureEntity {

    private String temperature;
    /**
     * Reads 0, meaning Celsius, when the reading has no unit.
     */
    private int unit;

    public String getTemperature() {
        return temperature;
    }

    public int getUnit() {
        return unit;
    }
}
