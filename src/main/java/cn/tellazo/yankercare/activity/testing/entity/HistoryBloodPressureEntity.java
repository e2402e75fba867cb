package cn.tellazo.yankercare.activity.testing.entity;

/**
 * Blood pressure reading of a history row, parsed from its val text. Systolic and diastolic carry
 * a unit (0 mmHg, 1 kPa; absent means mmHg), pulse only a value.
 */
public class HistoryBloodPressureEntity {

    private ValueBean sys;
    private ValueBean dia;
    private ValueBean pluse;

    public ValueBean getSys() {
        return sys;
    }

    public ValueBean getDia() {
        return dia;
    }

    public ValueBean getPluse() {
        return pluse;
    }

    public static class ValueBean {
        private String value;
        /**
         * Reads 0, meaning mmHg, when the key is absent. For pulse it is always 0.
         */
        private int unit;

        public String getValue() {
            return value;
        }

        public int getUnit() {
            return unit;
        }
    }
}
