package cn.tellazo.yankercare.activity.testing.entity;

/**
 * Blood-oxygen reading: SpO2, pulse rate and PI, each as a {value} text. The server's latest-value
 * card sends the pulse as pr; an uploaded reading carries it as pluse, the name the history list
 * reads.
 */
public class BloodOxygenEntity {

    /**
     * The values are kept as text, exactly as the JSON carries them. Each stays null until it is
     * set or while its key is absent.
     */
    private Spo2Bean spo2;
    /**
     * Holds the latest-value card's pulse.
     */
    private PrBean pr;
    /**
     * Holds the same measure under the upload key. It has a setter and no getter, so it is only
     * written, and it is read back as HistoryBloodOxygenEntity.pluse.
     */
    private PrBean pluse;
    private PiBean pi;

    public Spo2Bean getSpo2() {
        return spo2;
    }

    public void setSpo2(Spo2Bean spo2) {
        this.spo2 = spo2;
    }

    public PrBean getPr() {
        return pr;
    }

    public void setPr(PrBean pr) {
        this.pr = pr;
    }

    public void setPluse(PrBean pluse) {
        this.pluse = pluse;
    }

    public PiBean getPi() {
        return pi;
    }

    public void setPi(PiBean pi) {
        this.pi = pi;
    }

    public static class Spo2Bean {
        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public static class PrBean {
        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public static class PiBean {
        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Heart-rate record slot of BloodOxygenECGEntity; no screen fills it.
     */
    public static class HrBean {
    }

    /**
     * Heart-rate test slot of BloodOxygenECGEntity; no screen fills it.
     */
    public static class hrTestBean {
    }

    /**
     * ECG slot of BloodOxygenECGEntity; no screen fills it.
     */
    public static class ecgBean {
    }
}
