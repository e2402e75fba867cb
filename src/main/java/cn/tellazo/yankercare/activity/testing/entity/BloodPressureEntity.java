/*
 * Plain data holder: the outer object keeps three nested beans, each wrapping one value text, so a
 * reading is read in two steps such as getSys().getValue(). Either step can give null when that
 * part was never set. SysBean alone adds an int unit beside its value.
 */
package cn.tellazo.yankercare.activity.testing.entity;

/**
 * Blood-pressure reading: systolic, diastolic and pulse, each as a {value} text in mmHg and beats
 * per minute.
 */
public class BloodPressureEntity {

    private SysBean sys;
    private DiaBean dia;
    private PluseBean pluse;

    public SysBean getSys() {
        return sys;
    }

    public void setSys(SysBean sys) {
        this.sys = sys;
    }

    public DiaBean getDia() {
        return dia;
    }

    public void setDia(DiaBean dia) {
        this.dia = dia;
    }

    public PluseBean getPluse() {
        return pluse;
    }

    public void setPluse(PluseBean pluse) {
        this.pluse = pluse;
    }

    public static class SysBean {
        private String value;
        /**
         * A primitive, so it reads 0 until setUnit is called; DiaBean and PluseBean carry no unit
         * of their own.
         */
        private int unit;

        public String getValue() {
            return value;
        }

        public int getUnit() {
            return unit;
        }

        public void setUnit(int unit) {
            this.unit = unit;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public static class DiaBean {
        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public static class PluseBean {
        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Measuring time slot; the blood-pressure screen builds one but does not attach it.
     */
    public static class TimeBean {
    }
}
