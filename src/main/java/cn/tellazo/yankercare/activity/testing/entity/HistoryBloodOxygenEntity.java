package cn.tellazo.yankercare.activity.testing.entity;

/**
 * Blood oxygen reading of a history row, parsed from its val text: SpO2, pulse (uploaded as
 * pluse) and PI, each as a {value} text. date is not part of the upload; the list sets it.
 */
public class HistoryBloodOxygenEntity {

    private ValueBean spo2;
    /**
     * Public and without a getter, so it is read as the field itself. It holds the pulse under the
     * upload's key.
     */
    public ValueBean pluse;
    private ValueBean pi;
    /**
     * Stays null until the list calls setDate.
     */
    private String date;

    public ValueBean getSpo2() {
        return spo2;
    }

    public ValueBean getPi() {
        return pi;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public static class ValueBean {
        private String value;

        public String getValue() {
            return value;
        }
    }
}
